/* Stand-in for Android-PullToRefresh (not the real library): a vertical container around the refreshable view
   with the refresh modes and listeners its callers use; setRefreshing() starts a pull-down refresh as a pull would. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike Android-PullToRefresh, this stub has no touch handling or loading header: a refresh
 * starts only through setRefreshing, the labels are stored but never shown, and both proxy getters
 * return the same label holder whatever ends are asked for.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    public enum Mode { DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_REFRESH_ONLY }

    public interface OnRefreshListener<V extends View> { void onRefresh(PullToRefreshBase<V> refreshView); }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);
        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T refreshableView;
    private Mode mode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private OnRefreshListener<T> listener;
    private OnRefreshListener2<T> listener2;
    private final ILoadingLayout labels = new ILoadingLayout();

    public PullToRefreshBase(Context context) { this(context, null); }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public final T getRefreshableView() { return refreshableView; }
    public final Mode getMode() { return mode; }
    public final void setMode(Mode mode) { this.mode = mode; }
    public final boolean isRefreshing() { return refreshing; }
    public final void onRefreshComplete() { refreshing = false; }
    public final ILoadingLayout getLoadingLayoutProxy() { return labels; }
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) { return labels; }
    public final void setOnRefreshListener(OnRefreshListener<T> l) { listener = l; }
    public final void setOnRefreshListener(OnRefreshListener2<T> l) { listener2 = l; }
    public final void setRefreshing() { setRefreshing(true); }

    /** Starts a refresh from the start, as a pull down would. */
    public final void setRefreshing(boolean doScroll) {
        if (refreshing || mode == Mode.DISABLED || mode == Mode.PULL_FROM_END) return;
        refreshing = true;
        if (listener != null) listener.onRefresh(this);
        if (listener2 != null) listener2.onPullDownToRefresh(this);
    }

    /** Labels shown while pulling. */
    public static class ILoadingLayout {
        CharSequence pull, refreshing, release;
        public void setPullLabel(CharSequence s) { pull = s; }
        public void setRefreshingLabel(CharSequence s) { refreshing = s; }
        public void setReleaseLabel(CharSequence s) { release = s; }
    }
}
