/*
 * Keeps a list of PublicNumber rows and builds a search-result row for type 3 and a plain account
 * row for every other type. Each bind gives the row holder the list size and its position before
 * the item, so the holder can use both while binding.
 */
package com.lanmelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.lanmelor.model.attentionlist.PublicNumber;

import java.util.ArrayList;
import java.util.List;

/** Accounts of the "follow more" page: rows of a kind (type 2) and search results (type 3), each with its follow button. */
public class SubscribeMoreAdapter<T extends PublicNumber> extends RecyclerView.Adapter<BaseSubscribeViewHolder<PublicNumber>> {
    private final Context context;
    private List<T> data;

    public SubscribeMoreAdapter(Context context) {
        this(new ArrayList<>(), context);
    }

    public SubscribeMoreAdapter(List<T> data, Context context) {
        // A null list becomes empty; a given list is kept as is, not copied.
        this.data = data == null ? new ArrayList<>() : data;
        this.context = context;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public BaseSubscribeViewHolder<PublicNumber> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == 3) return new SubscribeMoreSearchViewHolder(inflater.inflate(R.layout.subscribe_more_search_item, parent, false));
        // Type 2 and any unknown value fall through to the plain row.
        return new SubscribeMoreViewHolder(inflater.inflate(R.layout.subscribe_more_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSubscribeViewHolder<PublicNumber> holder, int position) {
        // Size and position are set first because the holder's own onBindViewHolder runs last and
        // may read them.
        holder.setItemCount(getItemCount());
        holder.setPos(position);
        holder.onBindViewHolder(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
