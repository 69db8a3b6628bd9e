package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for ConsecutiveScroller (not the real library): a vertical layout of its children that tells its
 * scroll listeners where it is scrolled to (top, bottom, offset); sticky views are not pinned, the sticky
 * offset and listener are kept.
 */
public class ConsecutiveScrollerLayout extends LinearLayout {

    public interface OnStickyChangeListener {
        void onStickyChange(View oldStickyView, View newStickyView);
    }

    private final List<OnConsecutiveScrollListener> scrollListeners = new ArrayList<>();
    private OnStickyChangeListener stickyChangeListener;
    private int stickyOffset;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addOnScrollListener(OnConsecutiveScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setStickyOffset(int offset) {
        stickyOffset = offset;
    }

    public void setOnStickyChangeListener(OnStickyChangeListener listener) {
        stickyChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int range = Math.max(0, computeVerticalScrollRange() - getHeight());
        for (OnConsecutiveScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScroll(t, range);
            if (t <= 0) listener.onTop(this);
            if (t >= range) listener.onBottom(this);
        }
    }
}
