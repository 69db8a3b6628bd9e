/*
 * Draws each entry of data into a row inflated from one feed layout and gives every row the
 * adapter's shared articleItem. getItemViewType is not overridden, so the viewType handed to the
 * holder is always 0. The list is public and filled from outside, so it must change only together
 * with a notify call.
 */
package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.microlive.Lives;

import java.util.ArrayList;
import java.util.List;

/** The live feed: each entry a MicroLiveDetailItemBaseViewHolder (its host, time, text, top badge). */
public class MicroLiveDetailListAdapter extends RecyclerView.Adapter<MicroLiveDetailItemBaseViewHolder> {
    public List<Lives> data = new ArrayList<>();
    public ArticleItem articleItem;
    private final Context context;
    private final int noMoreLayout;

    public MicroLiveDetailListAdapter(Context context, int noMoreLayout) {
        this.context = context;
        this.noMoreLayout = noMoreLayout;
    }

    public List<Lives> getData() {
        // data is public and may have been set to null, so a fresh list is made here. Callers can
        // then add to the result without a null check.
        if (data == null) data = new ArrayList<>();
        return data;
    }

    public Lives getItem(int position) {
        return getData().get(position);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public MicroLiveDetailItemBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MicroLiveDetailItemBaseViewHolder(LayoutInflater.from(context).inflate(R.layout.microlive_feed_item, parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(MicroLiveDetailItemBaseViewHolder holder, int position) {
        // The article is set on the holder before setItemData runs, so the holder has the current
        // article while it fills the row.
        holder.articleItem = articleItem;
        holder.setItemData(getItem(position));
    }
}
