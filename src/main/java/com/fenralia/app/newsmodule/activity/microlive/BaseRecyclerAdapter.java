/*
 * Holds the rows the adapter draws and swaps the whole list through setData, which redraws every
 * row. Subclasses make and bind the rows. Nothing here calls itemClickListener, so subclasses have
 * to fire it themselves.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** A RecyclerView adapter over a list it is given, telling taps to its ItemClickListener. */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ItemClickListener {
        void onItemClick(int position, boolean onItemChildView, BaseRecyclerAdapter baseRecyclerAdapter);
    }

    protected Context context;
    protected List<T> data = new ArrayList<>();
    protected ItemClickListener itemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> data) {
        // A null list becomes an empty one, so getItem and getItemCount never meet null. The given
        // list is kept as it is, not copied, so later changes to it show only after a notify call.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // The null check still matters because data is protected and a subclass can set it
        // directly.
        return data == null ? 0 : data.size();
    }
}
