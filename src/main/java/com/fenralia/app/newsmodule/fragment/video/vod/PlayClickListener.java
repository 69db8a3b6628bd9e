package com.fenralia.app.newsmodule.fragment.video.vod;

import android.view.View;
import android.view.ViewGroup;

import com.fenralia.app.model.news.ArticleItem;

/**
 * Told when the play icon of a video item in a list is tapped: the page plays the item in the container.
 */
public interface PlayClickListener {
    void onPlayIcoClick(View playIcon, ViewGroup playerContainer, ArticleItem item);
}
