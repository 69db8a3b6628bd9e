package com.galvedex.news.ui.widget.pageindicator;

import android.content.Context;
import android.util.AttributeSet;

/** The tab row of the user page: the same tabs, spread over the width. */
public class TabPageIndicatorTwo extends TabPageIndicator {
	public TabPageIndicatorTwo(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
	}
}
