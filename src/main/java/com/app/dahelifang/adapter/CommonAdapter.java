/*
 * Serves adapters whose data rows share one layout, inflated through data binding, and hands each
 * holder with its list item to onBind.
 */
package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class CommonAdapter<V, T extends ViewDataBinding> extends BaseBindRecyclerViewAdapter<V, T> {
    private int layoutId;

    public CommonAdapter(Context context, List<V> entriesList, int layoutId) {
        super(context, entriesList);
        this.layoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateMyViewHolder(ViewGroup parent, int viewType) {
        T itemBinding = DataBindingUtil.inflate(inflater, layoutId, parent, false);
        return new ViewHolder(itemBinding);
    }

    @Override
    public void onBindMyViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // position is already the list index, with the header and extra rows taken off.
        onBind(viewHolder, mList.get(position), position);
    }

    public abstract void onBind(ViewHolder holder, V item, int position);

}
