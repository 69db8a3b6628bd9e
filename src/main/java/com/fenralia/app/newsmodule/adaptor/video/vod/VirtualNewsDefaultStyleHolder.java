package com.fenralia.app.newsmodule.adaptor.video.vod;

import android.view.View;

import com.fenralia.app.newsmodule.adaptor.basenews.NewsListViewBaseStyleHolder;

/** The default layout of a video row: the base row (picture, title, labels) with the play mark. */
public class VirtualNewsDefaultStyleHolder extends NewsListViewBaseStyleHolder {
    public VirtualNewsDefaultStyleHolder(View view) {
        super(view);
    }
}
