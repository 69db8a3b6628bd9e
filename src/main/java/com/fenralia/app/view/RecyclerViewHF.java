/*
 * Shows header views before the items of a caller's adapter. It installs a private Wrapper as the
 * adapter the RecyclerView really uses. The wrapper lists the headers first, then the inner
 * adapter's items, shifted back by the header count. Each header gets its own view type counted up
 * from HEADER_TYPE. Any change the inner adapter reports, and any header added or removed, becomes
 * a full refresh of the wrapper.
 */
package com.fenralia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView that shows header views above the items of the adapter it is given: the adapter is wrapped, and
 * item positions below the headers are handed to it unchanged.
 */
public class RecyclerViewHF extends RecyclerView {
    private final List<View> headers = new ArrayList<>();
    private Adapter inner;
    private final Wrapper wrapper = new Wrapper();

    public RecyclerViewHF(Context context) {
        super(context);
    }

    public RecyclerViewHF(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is unregistered before the new one is taken, so its later changes no
        // longer refresh this list.
        if (inner != null) inner.unregisterAdapterDataObserver(observer);
        inner = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        super.setAdapter(adapter == null ? null : wrapper);
    }

    public void addHeaderView(View view) {
        if (!headers.contains(view)) {
            headers.add(view);
            wrapper.notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View view) {
        if (headers.remove(view)) wrapper.notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void notifyDataSetChanged() {
        wrapper.notifyDataSetChanged();
    }

    public void notifyItemRangeInserted(int start, int count) {
        // Takes positions in the inner adapter's terms. With 2 headers, inserting 3 items at 0
        // announces wrapper positions 2 to 4.
        wrapper.notifyItemRangeInserted(start + headers.size(), count);
    }

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            wrapper.notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            wrapper.notifyDataSetChanged();
        }
    };

    /**
     * Half of Integer.MIN_VALUE, so header types stay negative and far from ordinary types;
     * headers are told apart only if the inner adapter uses no type in that range.
     */
    private static final int HEADER_TYPE = Integer.MIN_VALUE / 2;

    private final class Wrapper extends Adapter<ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return HEADER_TYPE + position;
            return inner.getItemViewType(position - headers.size());
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
                View header = headers.get(viewType - HEADER_TYPE);
                // A view can have only one parent, so the header is detached from whatever held it
                // before a new holder wraps it.
                if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
                return new ViewHolder(header) {
                };
            }
            return inner.onCreateViewHolder(parent, viewType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Headers need no binding. With 2 headers, position 5 binds the inner item 3.
            if (position >= headers.size()) inner.onBindViewHolder(holder, position - headers.size());
        }

        @Override
        public int getItemCount() {
            return headers.size() + (inner == null ? 0 : inner.getItemCount());
        }
    }
}
