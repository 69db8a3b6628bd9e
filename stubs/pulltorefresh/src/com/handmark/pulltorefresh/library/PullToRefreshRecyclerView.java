/* Stand-in for the PullToRefreshRecyclerView fork of Android-PullToRefresh (not the real library). */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PullToRefreshRecyclerView extends PullToRefreshBase<RecyclerView> {
    public PullToRefreshRecyclerView(Context context) { super(context); }
    public PullToRefreshRecyclerView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected RecyclerView createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        return rv;
    }

    public void setAdapter(RecyclerView.Adapter adapter) { getRefreshableView().setAdapter(adapter); }
    public void setLayoutManager(RecyclerView.LayoutManager lm) { getRefreshableView().setLayoutManager(lm); }
}
