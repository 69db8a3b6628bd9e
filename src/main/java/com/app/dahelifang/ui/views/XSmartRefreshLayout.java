/*
 * Extends a SmartRefreshLayout with a preset header and footer, fixed scroll and trigger options,
 * switchable touch handling and a custom two-level opening. Either constructor calls init, which
 * installs an XRefreshKernelImpl as mKernel and creates a BasicStyleHeader and BasicStyleFooter
 * kept in fields for the color setters. The public fields touchEnable, appfac and
 * whenHideNavHeight are read later by dispatchTouchEvent and by the kernel's startTwoLevel.
 * setState writes the main and vice state fields directly.
 */
package com.app.dahelifang.ui.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.app.dahelifang.ui.views.basicstyle.BasicStyleFooter;
import com.app.dahelifang.ui.views.basicstyle.BasicStyleHeader;
import com.renvivel.dahelifang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshContent;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class XSmartRefreshLayout extends SmartRefreshLayout {

    public XSmartRefreshLayout(Context context) {
        super(context);
        init(context);
    }

    public XSmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public int getHeaderHeight() {
        return mHeaderHeight;
    }

    public int getFooterHeight() {
        return mFooterHeight;
    }

    BasicStyleFooter footer;
    BasicStyleHeader header;
    public String name;
    /**
     * Guards init so its setup runs at most once per instance.
     */
    boolean isInit = false;

    private void init(Context context) {
        if (isInit)
            return;
        isInit = true;
        mReboundDuration = 200;
        // Swapping in the subclass kernel makes the library's two-level calls reach the
        // startTwoLevel override below.
        mKernel = new XRefreshKernelImpl();
        this.mContext = context;
        // The header and footer must be assigned here before setFooterBackgroundColor and
        // setFooterTextColor run, since those setters dereference the footer field.
        setRefreshHeader(header = new BasicStyleHeader(mContext));
        setRefreshFooter(footer = new BasicStyleFooter(mContext));
        setEnableOverScrollDrag(false);
        setEnableOverScrollBounce(false);
        setEnableScrollContentWhenLoaded(true);
        setEnableFooterFollowWhenNoMoreData(true);
        setHeaderTriggerRate(0.25f);
        setFooterTriggerRate(0.25f);
        setFooterBackgroundColor(Color.WHITE);
        setFooterTextColor(Color.BLACK);
        setDisableContentWhenLoading(true);
        setEnableLoadMore(false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * Zero leaves the two-level target at the measured height; any value at least that height is
     * used instead.
     */
    public int whenHideNavHeight = 0;
    /**
     * When false, every event is reported as consumed without reaching super, so neither the
     * layout nor its children see touches.
     */
    public boolean touchEnable = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (touchEnable) {
            // Super runs first, so the event is still processed even when false is returned below.
            boolean donext = super.dispatchTouchEvent(ev);
            // In two-level mode, touches above the bottom strip are reported as not handled
            if (appfac && mState == RefreshState.TwoLevel && mTouchY < getMeasuredHeight() - getResources().getDimensionPixelOffset(R.dimen.dimen10)) {
                return false;
            } else {
                return donext;
            }
        } else {
            return true;
        }
    }

    /**
     * Turns on the two-level touch rule in dispatchTouchEvent.
     */
    public boolean appfac = false;

    @Override
    protected void setViceState(RefreshState state) {
        // Only the PullUpToLoad to None change is reported to the multipurpose listener here
        // before super handles the state.
        if (mViceState == RefreshState.PullUpToLoad && RefreshState.None == state) {
            if (mOnMultiPurposeListener != null) {
                mOnMultiPurposeListener.onStateChanged(this, mViceState, state);
            }
        }
        super.setViceState(state);
    }

    Context mContext;

    /**
     * Only startTwoLevel changes behaviour; setState and moveSpinner delegate unchanged.
     */
    class XRefreshKernelImpl extends RefreshKernelImpl {
        XRefreshKernelImpl() {
            super();
        }

        @Override
        public RefreshKernel setState(RefreshState state) {
            return super.setState(state);
        }

        @Override
        public RefreshKernel moveSpinner(int spinner, boolean isDragging) {
            return super.moveSpinner(spinner, isDragging);
        }

        @Override
        public RefreshKernel startTwoLevel(boolean open) {
            if (open) {
                Animator.AnimatorListener listener = new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        mKernel.setState(RefreshState.TwoLevel);
                    }
                };
                // Open to the full layout height, or further when the navigation bar is hidden
                ValueAnimator start = animSpinner(whenHideNavHeight >= getMeasuredHeight() ? whenHideNavHeight : getMeasuredHeight());
                // The TwoLevel state waits for the animation's end only when animSpinner returned
                // the shared rebound animator; otherwise the listener is invoked at once, which
                // ignores its argument.
                if (start != null && start == reboundAnimator) {
                    reboundAnimator.setDuration(mFloorDuration);
                    reboundAnimator.addListener(listener);
                } else {
                    listener.onAnimationEnd(null);
                }
            } else {
                ValueAnimator start = animSpinner(0);
                // A null result means no animation started, so the state is reset to None
                // directly.
                if (start == null) {
                    notifyStateChanged(RefreshState.None);
                }
            }
            return this;
        }

    }

    public void enableLoadMore(boolean enabeld) {

    }


    public void isBeingDragged(boolean isBeingDragged) {
        mIsBeingDragged = isBeingDragged;
    }

    public RefreshKernel getRefreshKernel() {
        return mKernel;
    }

    public RefreshContent getRefreshContent() {
        return mRefreshContent;
    }

    @Override
    public void moveSpinnerInfinitely(float newSpinner) {

        super.moveSpinnerInfinitely(newSpinner);

    }

    /**
     * Both fields are assigned directly, without calling notifyStateChanged.
     */
    public void setState(RefreshState state) {
        mState = state;
        mViceState = state;
    }

    public void setHeaderTextColor(int color) {
        header.setTextColor(color);
    }

    public void setHeaderBackgroundColor(int color) {
        header.setBackgroundColor(color);
    }

    public void setFooterBackgroundColor(int color) {
        footer.setBackgroundColor(color);
    }

    public void setFooterTextColor(int color) {
        footer.setTextColor(color);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed, boolean success, final boolean noMoreData) {
        return super.finishLoadMore(delayed, success, noMoreData);
    }
}
