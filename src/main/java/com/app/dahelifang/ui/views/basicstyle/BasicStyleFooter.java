/*
 * Serves as a SmartRefreshLayout footer: a centred line reading "上拉加载更多" (pull up to load more),
 * recoloured through setTextColor.
 */
package com.app.dahelifang.ui.views.basicstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The plain footer of the Q&A lists: one line of text.
 */
public class BasicStyleFooter extends LinearLayout implements RefreshFooter {
    private final TextView text;

    public BasicStyleFooter(Context context) {
        this(context, null);
    }

    public BasicStyleFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        text = new TextView(context);
        text.setText("上拉加载更多");
        addView(text);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /**
     * The footer is its own view, so the refresh layout places this layout directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
