/*
 * Shows each giver's picture as a 36dp square image in a RecyclerView, one cell per entry of the
 * adapter's own list. Callers fill the list returned by getData and then notify the adapter;
 * nothing here notifies on its own.
 */
package com.fenralia.app.newsmodule.pay;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.views.NetImageViewX;

import java.util.ArrayList;
import java.util.List;

/** The pictures of the people who gave money for the article, in a grid. */
public class GivenMoneyPeopleListAdapter extends RecyclerView.Adapter<GivenMoneyPeopleListAdapter.Holder> {
    private final Context context;
    /**
     * The list is final and never replaced, so a reference taken from getData stays valid across
     * refreshes.
     */
    private final List<GivenMoneyResult.Giver> data = new ArrayList<>();

    public GivenMoneyPeopleListAdapter(Context context) {
        this.context = context;
    }

    public List<GivenMoneyResult.Giver> getData() {
        return data;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        NetImageViewX v = new NetImageViewX(context);
        // Converts 36dp to pixels. At density 3.0 this gives 108 px, and at density 1.5 it gives
        // 54; the cast drops any fraction.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        v.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((NetImageViewX) holder.itemView).load(data.get(position).avatar);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(NetImageViewX v) {
            super(v);
        }
    }
}
