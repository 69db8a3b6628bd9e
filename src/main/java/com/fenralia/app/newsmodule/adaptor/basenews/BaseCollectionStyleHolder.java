package com.fenralia.app.newsmodule.adaptor.basenews;

import android.view.View;

/** The holder of a row made of several style layouts (only one shown): it keeps the row's view. */
public class BaseCollectionStyleHolder {
    public final View itemView;

    public BaseCollectionStyleHolder(View itemView) {
        this.itemView = itemView;
    }
}
