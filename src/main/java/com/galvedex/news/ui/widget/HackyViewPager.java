package com.galvedex.news.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A pager for zoomable pictures: a multi-touch gesture the pager cannot follow is dropped instead
 * of crashing, and a swipe past the last page tells the listener.
 */
public class HackyViewPager extends ViewPager {
	public interface OnSwipeOutListener {
		void onSwipeOutAtEnd();
	}

	private OnSwipeOutListener swipeOutListener;
	private float downX;

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnSwipeOutListener(OnSwipeOutListener l) {
		swipeOutListener = l;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) downX = ev.getX();
		if (ev.getAction() == MotionEvent.ACTION_UP && swipeOutListener != null && getAdapter() != null
				&& getCurrentItem() == getAdapter().getCount() - 1 && downX - ev.getX() > getWidth() / 4f) {
			swipeOutListener.onSwipeOutAtEnd();
		}
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
