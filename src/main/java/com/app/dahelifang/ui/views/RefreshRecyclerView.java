/*
 * Refresh layout that holds a full-size RecyclerView. Only the two-argument constructor enables
 * refresh and adds the list. After the one-argument constructor, getList returns null until
 * setList is called.
 */
package com.app.dahelifang.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class RefreshRecyclerView extends XSmartRefreshLayout {
    private RecyclerView list;

    public RefreshRecyclerView(Context context) {
        super(context);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setEnableRefresh(true);
        list = new RecyclerView(getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        list .setLayoutParams(params);
        addView(list);
    }

    public RecyclerView getList() {
        return list;
    }

    /**
     * This replaces only the field. The given list is not added to the layout, and any list
     * already added stays in place.
     */
    public void setList(RecyclerView list) {
        this.list = list;
    }
}
