/*
 * Extends RecyclerView with only its two constructors and adds no behaviour, so it acts as a plain
 * RecyclerView in layouts.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of the Q&A home page.
 */
public class MyRecyclerViewHo extends RecyclerView {
    public MyRecyclerViewHo(Context context) {
        super(context);
    }

    public MyRecyclerViewHo(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
