/* Stand-in for BaseRecyclerViewAdapterHelper 2.x (not the real library): both spellings of the child-click callback. */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class OnItemChildClickListener extends SimpleClickListener {
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) { }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Both spellings run here and neither is abstract; the library declares one, as abstract.
        SimpleOnItemChildClick(adapter, view, position);
        onSimpleItemChildClick(adapter, view, position);
    }

    public void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position) { }

    public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) { }
}
