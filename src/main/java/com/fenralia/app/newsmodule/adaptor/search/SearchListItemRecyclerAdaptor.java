/*
 * Puts each SearchNewsItem's article title in a row, marking every match of searchKeyWords with a
 * font tag shown through Html.fromHtml, and reports taps to the base adapter's item listener.
 */
package com.fenralia.app.newsmodule.adaptor.search;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.newsmodule.model.SearchNewsItem;

/** The articles a search found, their titles with the searched words marked; a tap goes to the item listener. */
public class SearchListItemRecyclerAdaptor extends BaseRecyclerAdapter<SearchNewsItem> {
    /**
     * Null or empty shows titles as plain text.
     */
    public String searchKeyWords;

    public SearchListItemRecyclerAdaptor(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made; it keeps no
        // view fields, so the title view is looked up on every bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.search_news_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SearchNewsItem item = getItem(position);
        String title = item.articleItem == null ? "" : String.valueOf(item.articleItem.getTitle());
        if (searchKeyWords != null && !searchKeyWords.isEmpty()) {
            // Title and keyword are both escaped before the exact, case-sensitive replace: title
            // "A&B" with keyword "&" gives "A&amp;B", then "A<font ...>&amp;</font>B".
            title = Html.escapeHtml(title).replace(Html.escapeHtml(searchKeyWords), "<font color=\"#FE6300\">" + Html.escapeHtml(searchKeyWords) + "</font>");
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(Html.fromHtml(title));
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(title);
        }
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, so a row moved after binding reports its current
            // index.
            if (itemClickListener != null) itemClickListener.onItemClick(holder.getAdapterPosition(), false, this);
        });
    }
}
