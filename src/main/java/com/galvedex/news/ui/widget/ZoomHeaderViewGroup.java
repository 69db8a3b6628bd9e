/*
 * Hides or reveals its first child by scrolling the content vertically over one second, and
 * resizes the last child by the same distance so that it fills the freed space. computeScroll
 * applies each Scroller step and keeps redrawing until the scroll ends.
 */
package com.galvedex.news.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ZoomHeaderViewGroup extends LinearLayout {
	private boolean isShown =  true;
	private Scroller mScroller = null;
	
	private int mChildHeight = 0;
	
	public ZoomHeaderViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		mScroller = new Scroller(context);
	}
	
	@Override
	public void computeScroll() {
		if (mScroller.computeScrollOffset()) {
			this.scrollTo(0, mScroller.getCurrY());
			postInvalidate();
		}
	}
	
	private int distance = 0;
	public void beginScroll(final boolean show) {
		final int childCount = this.getChildCount();
		// Acts only with at least two children and when show differs from the current state, so
		// repeated calls do nothing.
		if (childCount > 1 && isShown ^ show) {
			
			// The distance is the first child's height, read once and then reused.
			if (distance == 0)
				distance = this.getChildAt(0).getHeight();

			post(new Runnable() {
				public void run() {
					View childView = getChildAt(childCount - 1);
					
					if (mChildHeight == 0) {
						mChildHeight = childView.getHeight();
					}
					
					LayoutParams lp = (LayoutParams) childView.getLayoutParams();
					lp.height = show ? mChildHeight : mChildHeight + distance;
					childView.setLayoutParams(lp);
				}
			});

			if (show) {
				mScroller.startScroll(0, distance, 0, -distance, 1000);
				isShown = true;
			}
			else {
				mScroller.startScroll(0, 0, 0, distance, 1000);
				isShown = false;
			}
			invalidate();
		}
	}
}
