/*
 * Generic RecyclerView adapter that holds a list of items and routes taps on item views back by
 * position. onBindViewHolder stores the position and the item as tags on each item view and makes
 * the adapter itself that view's click listener. onClick reads the position tag back, then calls
 * the registered ItemClickListener and after that the onItemClick hook that subclasses can
 * override. The Context is held weakly, so getContext and inflate work only while it is still
 * reachable.
 */
package com.fenralia.app.answer.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.answer.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements View.OnClickListener {

    /**
     * Held weakly so the adapter does not keep its Context alive; getContext returns null once the
     * Context has been collected.
     */
    protected WeakReference<Context> contextRef;
    List<T> data;

    public BaseRecyclerAdapter(Context context) {
        this(new ArrayList<>(), context);
    }

    public BaseRecyclerAdapter(List<T> data, Context context) {
        this.contextRef = new WeakReference<>(context);
        this.data = data;
    }

    public final Context getContext() {
        return contextRef.get();
    }

    public List<T> getData() {
        return data;
    }

    /**
     * A null list is ignored and the current data is kept; nothing here tells RecyclerView that
     * the data changed.
     */
    public void setData(List<T> list) {
        if (list != null) {
            this.data = list;
        }
    }

    /**
     * Returns null for a null list or for a position at or past the end, e.g. position 3 when
     * there are 3 items.
     */
    public T getItem(int position) {
        if (data != null && getItemCount() > 0 && position < getItemCount()) {
            return data.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position tag is what onClick reads back to find which item was tapped.
        holder.itemView.setTag(R.id.recyclerItemTag, position);
        holder.itemView.setTag(R.id.recyclerItemData, getItem(position));
        if (holder != null) {
            // The listener is set only once per view, since one adapter instance handles clicks
            // for every item view, including recycled ones.
            if (!holder.itemView.hasOnClickListeners()) {
                holder.itemView.setOnClickListener(this);
            }
        }

    }

    public View inflate(int res, ViewGroup root) {
        return LayoutInflater.from(getContext()).inflate(res, root, false);
    }

    public void add(T data) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        this.data.add(data);
    }

    public void addAll(List<T> list) {
        if (this.data == null) {
            this.data = new ArrayList<>();
        }

        this.data.addAll(list);
    }

    protected ItemClickListener<T> clickListener;

    public void setItemClickListener(ItemClickListener<T> listener) {
        this.clickListener = listener;
    }

    protected void onItemClick(int position, T item) {
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag(R.id.recyclerItemTag);
        if (tag == null) {
            return;
        }

        int pos;
        if (tag != null) {
            pos = (int) tag;
        } else {
            pos = 0;
        }

        if (clickListener != null) {
            // The listener always receives true for top and gets this adapter rather than the
            // item; the item is looked up again for the hook below.
            clickListener.onItemClick(pos, true, BaseRecyclerAdapter.this);
        }
        onItemClick(pos, getItem(pos));
    }

    public interface ItemClickListener<T> {
        void onItemClick(int position, boolean top, BaseRecyclerAdapter<T> adpt);
    }
}
