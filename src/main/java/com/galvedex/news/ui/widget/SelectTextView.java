/*
 * A TextView whose setSelected override does nothing but set the text color, choosing one of two
 * color resources by the flag.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.priromex.R;

public class SelectTextView extends TextView {
	
	public SelectTextView(Context context) {
		super(context);
	}

	public SelectTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SelectTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setSelected(boolean selected) 
	{
		// The resource id is resolved to a color on every call.
		int color = selected ? R.color.transdarkgray : R.color.transBlack;
	    this.setTextColor(this.getContext().getResources().getColor(color));
	}
}
