/* Stand-in for SmartRefreshLayout v1 (not the real library): a plain container that runs the refresh and load-more callbacks. */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Runs the refresh and load-more state changes and callbacks at once on the calling thread, with
 * no touch handling or animation, where the library's layout animates its header or footer first.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    protected RefreshState mState = RefreshState.None;
    protected RefreshState mViceState = RefreshState.None;
    protected boolean mEnableRefresh = true, mEnableLoadMore = true, mNoMoreData, mIsBeingDragged;
    protected OnRefreshListener mRefreshListener;
    protected OnLoadMoreListener mLoadMoreListener;
    protected OnMultiPurposeListener mOnMultiPurposeListener;
    protected RefreshHeader mRefreshHeader;
    protected RefreshFooter mRefreshFooter;
    protected RefreshContent mRefreshContent;
    protected RefreshKernel mKernel = new RefreshKernelImpl();
    protected ValueAnimator reboundAnimator;
    protected int mSpinner, mHeaderHeight, mFooterHeight, mReboundDuration = 300, mFloorDuration = 1000;
    protected float mTouchY;

    public SmartRefreshLayout(Context context) { super(context); }
    public SmartRefreshLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            final View content = getChildAt(0);
            mRefreshContent = new RefreshContent() {
                public View getView() { return content; }
            };
        }
    }

    /**
     * Tells only the multi-purpose listener; the library also passes each change to its header and
     * footer.
     */
    protected void notifyStateChanged(RefreshState state) {
        RefreshState old = mState;
        mState = state;
        mViceState = state;
        if (mOnMultiPurposeListener != null && old != state) mOnMultiPurposeListener.onStateChanged(this, old, state);
    }

    protected void setViceState(RefreshState state) { mViceState = state; }

    /** Moves the spinner to the given offset at once (there is no pull animation here). */
    protected ValueAnimator animSpinner(int endSpinner) {
        // Sets the offset at once and returns null, where the library animates toward it and
        // returns that animator.
        mSpinner = endSpinner;
        return null;
    }

    public void moveSpinnerInfinitely(float spinner) { mSpinner = (int) spinner; }

    public class RefreshKernelImpl implements RefreshKernel {
        public RefreshLayout getRefreshLayout() { return SmartRefreshLayout.this; }
        public RefreshKernel setState(RefreshState state) { notifyStateChanged(state); return this; }
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) { mSpinner = spinner; return this; }
        public RefreshKernel startTwoLevel(boolean open) {
            notifyStateChanged(open ? RefreshState.TwoLevel : RefreshState.None);
            return this;
        }
    }

    public ViewGroup getLayout() { return this; }
    public RefreshState getState() { return mState; }
    public RefreshKernel getRefreshKernel() { return mKernel; }
    public RefreshLayout setRefreshHeader(RefreshHeader header) { mRefreshHeader = header; return this; }
    public RefreshLayout setRefreshFooter(RefreshFooter footer) { mRefreshFooter = footer; return this; }
    public RefreshHeader getRefreshHeader() { return mRefreshHeader; }
    public RefreshFooter getRefreshFooter() { return mRefreshFooter; }
    public RefreshLayout setEnableRefresh(boolean enabled) { mEnableRefresh = enabled; return this; }
    public RefreshLayout setEnableLoadMore(boolean enabled) { mEnableLoadMore = enabled; return this; }
    /**
     * This and the setters down to setHeaderMaxDragRate ignore their argument and store nothing,
     * unlike the library, which keeps each setting.
     */
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { return this; }
    public RefreshLayout setEnableOverScrollDrag(boolean enabled) { return this; }
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) { return this; }
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) { return this; }
    public RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled) { return this; }
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) { return this; }
    public RefreshLayout setDisableContentWhenLoading(boolean disable) { return this; }
    public RefreshLayout setHeaderTriggerRate(float rate) { return this; }
    public RefreshLayout setFooterTriggerRate(float rate) { return this; }
    public RefreshLayout setFooterMaxDragRate(float rate) { return this; }
    public RefreshLayout setHeaderMaxDragRate(float rate) { return this; }
    public RefreshLayout setFooterHeight(float dp) { mFooterHeight = (int) (dp * getResources().getDisplayMetrics().density); return this; }
    public RefreshLayout setNoMoreData(boolean noMoreData) { mNoMoreData = noMoreData; return this; }
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { mRefreshListener = listener; return this; }
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { mLoadMoreListener = listener; return this; }
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener; mLoadMoreListener = listener; return this;
    }
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) { mOnMultiPurposeListener = listener; return this; }

    public boolean autoRefresh() { return autoRefresh(0); }
    /**
     * The delay is ignored and the listeners run before this returns; the library waits the delay
     * and calls them once the header has opened.
     */
    public boolean autoRefresh(int delayed) {
        if (!mEnableRefresh || mState.isOpening()) return false;
        notifyStateChanged(RefreshState.Refreshing);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
        if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onRefresh(this);
        return true;
    }
    /** Shows the refreshing state without asking the listener. */
    public boolean autoRefreshAnimationOnly() {
        if (mState.isOpening()) return false;
        notifyStateChanged(RefreshState.Refreshing);
        return true;
    }
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mNoMoreData || mState.isOpening()) return false;
        notifyStateChanged(RefreshState.Loading);
        if (mLoadMoreListener != null) mLoadMoreListener.onLoadMore(this);
        if (mOnMultiPurposeListener != null) mOnMultiPurposeListener.onLoadMore(this);
        return true;
    }
    public RefreshLayout finishRefresh() { return finishRefresh(true); }
    /**
     * The delay is ignored, and RefreshFinish is followed at once by None.
     */
    public RefreshLayout finishRefresh(int delayed) { return finishRefresh(true); }
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == RefreshState.Refreshing) { notifyStateChanged(RefreshState.RefreshFinish); notifyStateChanged(RefreshState.None); }
        return this;
    }
    public RefreshLayout finishLoadMore() { return finishLoadMore(0, true, false); }
    /** Closes an open header or footer (finishes a refresh or a load in progress). */
    public RefreshLayout closeHeaderOrFooter() { finishRefresh(); return finishLoadMore(); }
    public RefreshLayout finishLoadMore(int delayed) { return finishLoadMore(delayed, true, false); }
    public RefreshLayout finishLoadMore(boolean success) { return finishLoadMore(0, success, false); }
    public RefreshLayout finishLoadMore(int delayed, boolean success, boolean noMoreData) {
        if (mState == RefreshState.Loading) { notifyStateChanged(RefreshState.LoadFinish); notifyStateChanged(RefreshState.None); }
        if (noMoreData) mNoMoreData = true;
        return this;
    }
    public RefreshLayout finishLoadMoreWithNoMoreData() { return finishLoadMore(0, true, true); }
    public RefreshLayout resetNoMoreData() { mNoMoreData = false; return this; }

    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) { super(c, attrs); }
        public LayoutParams(int width, int height) { super(width, height); }
    }
}
