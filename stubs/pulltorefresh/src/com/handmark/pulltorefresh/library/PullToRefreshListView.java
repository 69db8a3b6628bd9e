/* Stand-in for Android-PullToRefresh (not the real library): PullToRefreshBase around a ListView whose first
   header row is the (empty) loading row, so item positions start at 1 as with the library. */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {
    public PullToRefreshListView(Context context) { super(context); }
    public PullToRefreshListView(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        ListView lv = new ListView(context);
        lv.setId(android.R.id.list);
        // the loading row sits above the items as the list's first header, as in the library
        android.widget.FrameLayout header = new android.widget.FrameLayout(context);
        lv.addHeaderView(header, null, false);
        return lv;
    }

    public void setAdapter(ListAdapter adapter) { getRefreshableView().setAdapter(adapter); }
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) { getRefreshableView().setOnItemClickListener(l); }
    public void setOnScrollListener(AbsListView.OnScrollListener l) { getRefreshableView().setOnScrollListener(l); }
    public void setEmptyView(View v) { getRefreshableView().setEmptyView(v); }
}
