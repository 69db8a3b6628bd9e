/*
 * Serves as a SmartRefreshLayout header: a centred line reading "下拉刷新" (pull down to refresh),
 * recoloured through setTextColor.
 */
package com.app.dahelifang.ui.views.basicstyle;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The plain header of the Q&A lists: one line of text.
 */
public class BasicStyleHeader extends LinearLayout implements RefreshHeader {
    private final TextView text;

    public BasicStyleHeader(Context context) {
        this(context, null);
    }

    public BasicStyleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        text = new TextView(context);
        text.setText("下拉刷新");
        addView(text);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /**
     * The header is its own view, so the refresh layout places this layout directly.
     */
    @Override
    public View getView() {
        return this;
    }
}
