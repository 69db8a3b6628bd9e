package com.fenralia.app.newsmodule.activity.microlive;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.microlive.Lives;

import java.util.ArrayList;
import java.util.List;

/** The live feed: each entry's host, time and text; the footer layout (noMoreLayout) when the list is empty. */
public class MicroLiveDetailListAdapter extends RecyclerView.Adapter<MicroLiveDetailListAdapter.Holder> {
    public List<Lives> data = new ArrayList<>();
    public ArticleItem articleItem;
    private final Context context;
    private final int noMoreLayout;

    public MicroLiveDetailListAdapter(Context context, int noMoreLayout) {
        this.context = context;
        this.noMoreLayout = noMoreLayout;
    }

    public List<Lives> getData() {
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
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.microlive_feed_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Lives item = getItem(position);
        holder.name.setText(item.getRealname() == null ? "" : item.getRealname());
        holder.time.setText(item.getPublishdate_format() == null ? "" : item.getPublishdate_format());
        holder.content.setText(item.getContent() == null ? "" : Html.fromHtml(item.getContent()));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, time, content;

        Holder(View v) {
            super(v);
            name = v.findViewById(R.id.live_item_name);
            time = v.findViewById(R.id.live_item_time);
            content = v.findViewById(R.id.live_item_content);
        }
    }
}
