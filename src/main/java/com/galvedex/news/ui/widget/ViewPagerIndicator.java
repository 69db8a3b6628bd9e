/*
 * Draws a horizontal row of round dots, one for each page of the pager's adapter; the dot at the
 * current position is white and the others are gray. setViewPager rebuilds the row, and
 * setCurrentItem only recolors it.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A row of dots, one a page of the pager, the current one filled. */
public class ViewPagerIndicator extends LinearLayout {
	public ViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public void setViewPager(ViewPager pager, int current) {
		removeAllViews();
		int count = pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
		// Dots are 8 dp square: at density 2.0 that is 16 px, with 8 px of margin on each side.
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			View dot = new View(getContext());
			LayoutParams lp = new LayoutParams(size, size);
			lp.setMargins(size / 2, 0, size / 2, 0);
			addView(dot, lp);
		}
		setCurrentItem(current);
	}

	public void setCurrentItem(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == position ? Color.WHITE : Color.GRAY);
			getChildAt(i).setBackgroundDrawable(d);
		}
	}
}
