package com.galvedex.news.ui.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.galvedex.news.ui.widget.ZoomHeaderViewGroup;

import cn.priromex.R;

/**
 * A list that refreshes when pulled down past its header at the top and loads more from its
 * footer: on a tap, or on reaching the end where auto-load is on. The listener is told; it calls
 * stopRefresh / stopLoadMore when its task is done. A zoom header shows while the list is at its
 * top and folds away as the list scrolls.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {
	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private static final int PULL_DISTANCE = 60;
	private final LinearLayout header;
	private final TextView headerText;
	private final TextView footerText;
	private IXListViewListener listener;
	private ZoomHeaderViewGroup zoomView;
	private boolean pullRefresh, pullLoad, autoLoad, refreshing, loading;
	private float downY = -1;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		header = new LinearLayout(context);
		header.setOrientation(LinearLayout.VERTICAL);
		headerText = new TextView(context);
		headerText.setVisibility(View.GONE);
		header.addView(headerText);
		addHeaderView(header, null, false);
		footerText = new TextView(context);
		footerText.setText(R.string.load_more);
		footerText.setVisibility(View.GONE);
		footerText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		addFooterView(footerText, null, false);
		super.setOnScrollListener(this);
	}

	public void setXListViewListener(IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefresh = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoad = enable;
		footerText.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void setAutoLoadEnable(boolean enable) {
		autoLoad = enable;
	}

	public void setRefreshTime(String time) {
		headerText.setHint(time);
	}

	/** A view shown at the top of the list, above the items. */
	public void setHeadCustomView(View view) {
		header.addView(view);
	}

	public void setZoomView(ZoomHeaderViewGroup zoomView) {
		this.zoomView = zoomView;
	}

	/** Shows a message such as "no network" where the list reports its state, and ends a running refresh or load. */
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
		headerText.setVisibility(View.GONE);
		listener.onRefresh();
	}

	private void startLoadMore() {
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
				if (downY >= 0 && getFirstVisiblePosition() == 0
						&& ev.getRawY() - downY > PULL_DISTANCE * getResources().getDisplayMetrics().density) {
					startRefresh();
				}
				downY = -1;
				break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE && autoLoad && getLastVisiblePosition() == getCount() - 1) {
			startLoadMore();
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (zoomView != null && visibleItemCount > 0) {
			zoomView.beginScroll(firstVisibleItem == 0);
		}
	}
}
