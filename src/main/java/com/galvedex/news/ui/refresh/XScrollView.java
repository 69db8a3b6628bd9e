/*
 * A vertical scroll view wrapping a fixed stack of a message header, a content container and a
 * tappable footer. A downward pull ending at scroll top starts a refresh, and a footer tap or,
 * with auto-load on, scrolling to the bottom starts a load. startRefresh and startLoadMore each
 * need their feature enabled, a listener and no run of the same kind already going. The refreshing
 * and loading flags stay set until the listener calls stopRefresh or stopLoadMore, and showText
 * ends both before showing its message.
 */
package com.galvedex.news.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.priromex.R;

/**
 * A scroll view around one content layout that refreshes when pulled down at its top and loads
 * more from its footer: on a tap, or on reaching the bottom where auto-load is on. The listener
 * calls stopRefresh / stopLoadMore when its task is done.
 */
public class XScrollView extends ScrollView {
	public interface IXScrollViewListener {
		void onRefresh();

		void onLoadMore();
	}

	/**
	 * In dp; multiplied by display density at use, so at density 3 the pull must exceed 180
	 * pixels.
	 */
	private static final int PULL_DISTANCE = 60;
	/**
	 * The single child a ScrollView allows: headerText, contentContainer and footerText, in that
	 * order.
	 */
	private final LinearLayout layout;
	private final TextView headerText;
	/**
	 * Holds at most one content view; setContentView replaces whatever was there.
	 */
	private final LinearLayout contentContainer;
	private final TextView footerText;
	private IXScrollViewListener listener;
	private boolean pullRefresh, pullLoad, autoLoad, refreshing, loading;
	/**
	 * Raw Y of the last down, or -1 when no gesture is being tracked.
	 */
	private float downY = -1;

	public XScrollView(Context context) {
		this(context, null);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		headerText = new TextView(context);
		headerText.setVisibility(View.GONE);
		contentContainer = new LinearLayout(context);
		contentContainer.setOrientation(LinearLayout.VERTICAL);
		footerText = new TextView(context);
		footerText.setText(R.string.load_more);
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		layout.addView(headerText);
		layout.addView(contentContainer);
		layout.addView(footerText);
		addView(layout);
	}

	public void setIXScrollViewListener(IXScrollViewListener listener) {
		this.listener = listener;
	}

	public void setContentView(LinearLayout content) {
		contentContainer.removeAllViews();
		contentContainer.addView(content);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		// Hiding the footer also removes the tap path to startLoadMore.
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setRefreshTime(String time) {
		// Shown as a hint, so it only appears while the header has no text of its own.
		headerText.setHint(time);
	}

	/** Shows a message such as "no network" above the content, and ends a running refresh or load. */
	public void showText(int resId) {
		stopRefresh();
		stopLoadMore();
		headerText.setText(resId);
		headerText.setVisibility(View.VISIBLE);
	}

	public void stopRefresh() {
		refreshing = false;
		headerText.setVisibility(View.GONE);
	}

	public void stopLoadMore() {
		loading = false;
		footerText.setText(R.string.load_more);
	}

	private void startRefresh() {
		if (!pullRefresh || refreshing || listener == null) return;
		refreshing = true;
		// Hides any message left by showText once a new refresh starts.
		headerText.setVisibility(View.GONE);
		listener.onRefresh();
	}

	private void startLoadMore() {
		// The loading flag keeps repeated taps or scroll events from calling onLoadMore again
		// until stopLoadMore.
		if (!pullLoad || loading || listener == null) return;
		loading = true;
		footerText.setText(R.string.loading);
		listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				downY = ev.getRawY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Refreshes only when the view was already at its top and the finger ended well
				// below where it went down.
				if (downY >= 0 && getScrollY() == 0
						&& ev.getRawY() - downY > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
					startRefresh();
				}
				// Reset so a later up without a recorded down cannot trigger a refresh.
				downY = -1;
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			// Recorded here as well because dispatch sees the down even when a child consumes it
			// and onTouchEvent never gets it.
			downY = ev.getRawY();
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Only while scrolling down, and once the viewport bottom reaches the stack's end; e.g.
		// stack height 2000 and view height 800 load from scrollY 1200.
		if (autoLoad && t > oldt && t + getHeight() >= layout.getHeight()) {
			startLoadMore();
		}
	}
}
