/* Stand-in for SmartRefreshLayout v1 (not the real library): a plain container that runs the refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected RefreshState mState = RefreshState.None;
    protected boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mMultiPurposeListener;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected int mSpinner;

    public SmartRefreshLayout(Context context) { super(context); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        if (mMultiPurposeListener != null && old != state) mMultiPurposeListener.onStateChanged(this, old, state);
    }

    public ViewGroup getLayout() { return this; }
    public RefreshState getState() { return mState; }
    public RefreshKernel getRefreshKernel() {
        return new RefreshKernel() {
            public RefreshLayout getRefreshLayout() { return SmartRefreshLayout.this; }
            public RefreshKernel moveSpinner(int spinner, boolean isDragging) { mSpinner = spinner; return this; }
        };
    }
    public RefreshLayout setRefreshHeader(RefreshHeader header) { mRefreshHeader = header; return this; }
    public RefreshLayout setRefreshFooter(RefreshFooter footer) { mRefreshFooter = footer; return this; }
    public RefreshHeader getRefreshHeader() { return mRefreshHeader; }
    public RefreshFooter getRefreshFooter() { return mRefreshFooter; }
    public RefreshLayout setEnableRefresh(boolean enabled) { mEnableRefresh = enabled; return this; }
    public RefreshLayout setEnableLoadMore(boolean enabled) { mEnableLoadMore = enabled; return this; }
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { return this; }
    public RefreshLayout setNoMoreData(boolean noMoreData) { mNoMoreData = noMoreData; return this; }
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { mRefreshListener = listener; return this; }
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { mLoadMoreListener = listener; return this; }
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener; mLoadMoreListener = listener; return this;
    }
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) { mMultiPurposeListener = listener; return this; }

    public boolean autoRefresh() {
        if (!mEnableRefresh || mState.isOpening()) return false;
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onRefresh(this);
        return true;
    }
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState.isOpening()) return false;
        notifyStateChanged(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        if (mMultiPurposeListener != null) mMultiPurposeListener.onLoadMore(this);
        return true;
    }
    public RefreshLayout finishRefresh() { return finishRefresh(true); }
    public RefreshLayout finishRefresh(int delayed) { return finishRefresh(true); }
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) { notifyStateChanged(RefreshState.RefreshFinish); notifyStateChanged(RefreshState.None); }
        return this;
    }
    public RefreshLayout finishLoadMore() { return finishLoadMore(true); }
    public RefreshLayout finishLoadMore(int delayed) { return finishLoadMore(true); }
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == RefreshState.Loading) { notifyStateChanged(RefreshState.LoadFinish); notifyStateChanged(RefreshState.None); }
        return this;
    }
    public RefreshLayout finishLoadMoreWithNoMoreData() { finishLoadMore(true); mNoMoreData = true; return this; }
    public RefreshLayout resetNoMoreData() { mNoMoreData = false; return this; }

    public static class LayoutParams extends MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
        public LayoutParams(int width, int height) { super(width, height); }
    }
}
