/*
 * Binds subscription rows by each row's own type. Type 0 gets the "follow more" layout with its
 * data as text, and every other type gets the account layout and is read as a PublicNumber.
 * setData keeps the given list by reference rather than copying it, so callers notify the adapter
 * after changing it.
 */
package com.lanmelor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.style.ssp.activity.SspAttentionMoreActivity;
import com.lanmelor.details.MediaAuthorDetailActivity;
import com.lanmelor.interfaces.ISubscribeData;
import com.lanmelor.model.attentionlist.PublicNumber;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's subscriptions: the "follow more" row (type 0, opens the page of accounts to follow) over the accounts
 * followed (type 1, each opens its author's page).
 */
public class MySubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private List<ISubscribeData> data = new ArrayList<>();

    public MySubscribeAdapter(Context context) {
        this.context = context;
    }

    public List<ISubscribeData> getData() {
        return data;
    }

    public void setData(List<ISubscribeData> data) {
        // A null list becomes an empty one, so the size and index calls never meet null.
        this.data = data == null ? new ArrayList<>() : data;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 0 gets the account layout, so type 1 and any other value look the
        // same.
        int layout = viewType == 0 ? R.layout.my_subscribe_more_item : R.layout.my_subscribe_item;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ISubscribeData item = data.get(position);
        View v = holder.itemView;
        if (item.getType() == 0) {
            ((TextView) v.findViewById(R.id.tv_my_subscribe_more)).setText(String.valueOf(item.getData()));
            v.setOnClickListener(view -> SspAttentionMoreActivity.start(view.getContext()));
            return;
        }
        // Rows of any type other than 0 must be PublicNumber objects, or this cast throws
        // ClassCastException.
        final PublicNumber number = (PublicNumber) item;
        ((TextView) v.findViewById(R.id.tv_my_subscribe_content_title)).setText(number.getUserName());
        ((TextView) v.findViewById(R.id.tv_my_subscribe_content_time)).setText(number.getDescription());
        GlideUtils.loadUrl(number.getUserImage(), (ImageView) v.findViewById(R.id.image_my_subscribe_content_icon));
        // Each bind sets a new listener, so a reused row opens the account it now shows.
        v.setOnClickListener(view -> MediaAuthorDetailActivity.start(view.getContext(), number.getUserId()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
