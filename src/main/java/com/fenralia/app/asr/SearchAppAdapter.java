/*
 * Shows search results in rows inflated from the layout id given to the constructor, setting each
 * row's tv_title to the item's name.
 */
package com.fenralia.app.asr;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter;
import com.fenralia.app.newsmodule.model.SearchAppResult;

/** The app functions a search found, by name, in the row layout given. */
public class SearchAppAdapter extends BaseRecyclerAdapter<SearchAppResult.AppItem> {
    private final int layout;
    private String keyWord;

    public SearchAppAdapter(Context context, int layout) {
        super(context);
        this.layout = layout;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A bare anonymous holder is enough because the title view is looked up again on every
        // bind instead of being cached.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView name = holder.itemView.findViewById(R.id.tv_title);
        // A layout without a tv_title view is allowed; its row simply shows no name.
        if (name != null) name.setText(getItem(position).name);
    }
}
