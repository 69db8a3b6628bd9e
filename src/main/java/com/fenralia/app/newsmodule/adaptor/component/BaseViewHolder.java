package com.fenralia.app.newsmodule.adaptor.component;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the news module's recycler lists, with its view (rootView) and the view's context. */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    protected Context context;
    protected View rootView;

    public BaseViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        rootView = itemView;
    }
}
