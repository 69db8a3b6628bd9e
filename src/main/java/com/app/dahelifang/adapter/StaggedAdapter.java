package com.app.dahelifang.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.dahelifang.bean.StaggedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for RecyclerView adapters over a shared list; subclasses create and bind views, this class
 * keeps the list and row count.
 */
public abstract class StaggedAdapter<T extends StaggedModel> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public List<T> datas = new ArrayList<>();
    private Context context;

    public StaggedAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        return addViewHolder(viewGroup, type);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindView(viewHolder, i);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Replaces the list reference, so later changes to the caller's list show up here, and redraws
     * every row, whatever the new size.
     */
    public void refresh(List<T> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void loadMore(List<T> datas) {
        // New items are appended after the current last position
        notifyItemRangeInserted(this.datas.size(), datas.size());
        this.datas.addAll(datas);
    }

    public abstract RecyclerView.ViewHolder addViewHolder(ViewGroup viewGroup, int type);

    public abstract void bindView(RecyclerView.ViewHolder viewHolder, int position);

}
