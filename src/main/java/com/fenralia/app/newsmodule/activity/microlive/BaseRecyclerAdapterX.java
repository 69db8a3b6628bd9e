package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items: a tap on a row goes to onItemClick with its position and item.
 * Subclasses make and fill the rows.
 */
public abstract class BaseRecyclerAdapterX<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    protected List<T> data;
    protected BaseRecyclerAdapter.ItemClickListener itemClickListener;

    public BaseRecyclerAdapterX(Context context) {
        this(new ArrayList<>(), context);
    }

    public BaseRecyclerAdapterX(List<T> data, Context context) {
        this.data = data == null ? new ArrayList<>() : data;
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    /** A row of the layout for the parent, not attached to it yet. */
    protected android.view.View inflate(int layout, android.view.ViewGroup parent) {
        return android.view.LayoutInflater.from(context).inflate(layout, parent, false);
    }

    /** Told of a tap on a row (its position; the adapter is not a BaseRecyclerAdapter, so none is handed on). */
    public void setItemClickListener(BaseRecyclerAdapter.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void addAll(Collection<? extends T> items) {
        if (items != null) data.addAll(items);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p < 0 || p >= data.size()) return;
            if (itemClickListener != null) itemClickListener.onItemClick(p, false, null);
            onItemClick(p, data.get(p));
        });
    }

    public void onItemClick(int position, T item) {
    }
}
