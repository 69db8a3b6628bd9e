package com.fenralia.app.util.infalte;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.factory2.view.layoutInflate.InflateFactory2;

/**
 * The app's inflater factory: the views are made as the screen's own inflater would (AppCompat's
 * where the screen is one) and kept; the marks of paid content (AppByMarkView) are shown or hidden
 * on them.
 */
public class InflateFactory2Impl extends InflateFactory2 {
    private final Activity activity;
    private boolean buyMark = true;

    public InflateFactory2Impl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View v = activity instanceof AppCompatActivity
                ? ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs) : null;
        if (v == null && name.indexOf('.') != -1) {
            try {
                v = LayoutInflater.from(context).createView(name, null, attrs);
            } catch (ClassNotFoundException e) {
                v = null; // the screen's inflater reports it
            }
        }
        if (v != null) {
            views.add(v);
            if (v instanceof AppByMarkView) v.setVisibility(buyMark ? View.VISIBLE : View.GONE);
        }
        return v;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    @Override
    public void updateView() {
        for (View v : views) v.requestLayout();
    }

    /** Shows or hides the paid-content marks. */
    public void updateappfacBuyMark(boolean enable) {
        buyMark = enable;
        for (View v : views) if (v instanceof AppByMarkView) v.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /** Lets go of every view kept (the screen is gone). */
    public void destory() {
        views.clear();
    }
}
