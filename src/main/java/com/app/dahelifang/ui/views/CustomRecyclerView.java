package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of the Q&A home page.
 */
public class CustomRecyclerView extends RecyclerView {
    public CustomRecyclerView(Context context) {
        super(context);
    }

    public CustomRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Model 1: a horizontal list inside the page that keeps its own drags from the page around it. */
    public void setFilterModel(int filterModel) {
        this.filterModel = filterModel;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (filterModel == 1 && e.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(e);
    }

    private int filterModel;
}
