/*
 * An AdapterView showing one adapter item at a time, built fresh through getView with no recycled
 * view, and sized to fill the flow. setSelection is the single path that changes the shown item:
 * it wraps the position, rebuilds the child and notifies the listener and indicator. A data change
 * re-runs it, clamped to the last item. Touch tracking records the down X in both intercept and
 * touch handling, steals moves beyond 16 pixels from children, and on release either turns by one
 * item or clicks the shown view.
 */
package com.galvedex.news.ui.viewflow;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * A carousel: one item of its adapter at a time, turned by a horizontal swipe (a quarter of the
 * width). Switches are told to the listener and the flow indicator. While a finger is on it, the
 * other pagers it is given do not take the touch.
 */
public class ViewFlow extends AdapterView<Adapter> {
	public interface ViewSwitchListener {
		void onSwitched(View view, int position);
	}

	private Adapter adapter;
	private int current;
	private View currentView;
	private ViewSwitchListener switchListener;
	private FlowIndicator indicator;
	private ViewGroup[] otherTouchViews;
	private float downX;
	/**
	 * On data change keeps the current index if it still exists, else the last item; e.g. current
	 * 4 with the count dropped to 3 selects 2.
	 */
	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			setSelection(Math.min(current, Math.max(0, getCount() - 1)));
		}
	};

	public ViewFlow(Context context) {
		super(context);
	}

	public ViewFlow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// Unhooked from the old adapter so its changes no longer reselect here.
		if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
		this.adapter = adapter;
		if (adapter != null) adapter.registerDataSetObserver(observer);
		// Always shows item 0 of the new adapter and notifies listeners.
		setSelection(0);
	}

	public void setFlowIndicator(FlowIndicator indicator) {
		this.indicator = indicator;
		// The indicator is given this flow so it can read the item count while drawing.
		indicator.setViewFlow(this);
	}

	public void setOnViewSwitchListener(ViewSwitchListener l) {
		switchListener = l;
	}

	public void setOtherTouchViewPager(ViewGroup[] views) {
		otherTouchViews = views;
	}

	@Override
	public View getSelectedView() {
		return currentView;
	}

	public int getSelectedItemPosition() {
		return current;
	}

	@Override
	public void setSelection(int position) {
		removeAllViewsInLayout();
		currentView = null;
		// With no items the flow stays empty and currentView is null.
		if (adapter == null || adapter.getCount() == 0) {
			requestLayout();
			return;
		}
		// Wraps in both directions; with 5 items position -1 becomes 4 and position 5 becomes 0,
		// so swipes loop.
		current = (position % adapter.getCount() + adapter.getCount()) % adapter.getCount();
		currentView = adapter.getView(current, null, this);
		LayoutParams lp = currentView.getLayoutParams();
		// A fresh view without params fills the flow.
		if (lp == null) lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addViewInLayout(currentView, 0, lp, true);
		requestLayout();
		invalidate();
		if (switchListener != null) switchListener.onSwitched(currentView, current);
		if (indicator != null) indicator.onSwitched(currentView, current);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The shown view is forced to exactly the flow's measured size.
		if (currentView != null)
			currentView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (currentView != null) currentView.layout(0, 0, r - l, b - t);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Precedence is (move and more than 16 px) or recordDown, and recordDown returns false, so
		// only a horizontal drag is intercepted.
		return ev.getAction() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - downX) > 16 || recordDown(ev);
	}

	private boolean recordDown(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			if (otherTouchViews != null)
				for (ViewGroup v : otherTouchViews) if (v != null) v.requestDisallowInterceptTouchEvent(true);
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		recordDown(ev);
		// Turning needs at least two items.
		if (ev.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.getCount() > 1) {
			float dx = ev.getX() - downX;
			// Needs more than a quarter of the width; on a 400 px flow a 120 px move left (dx
			// -120) shows the next item and a move right the previous one.
			if (Math.abs(dx) > getWidth() / 4f) setSelection(current + (dx < 0 ? 1 : -1));
			else if (currentView != null && Math.abs(dx) < 16) currentView.performClick();
		}
		// Always consumes so the up event arrives here.
		return true;
	}
}
