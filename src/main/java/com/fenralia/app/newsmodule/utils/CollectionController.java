package com.fenralia.app.newsmodule.utils;

import android.content.Context;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;

/**
 * Collects an article for the signed-in user and tells whether it is collected: the same work as
 * CollectionControllerIjk, for the article screens whose video player is the SuperPlayer.
 */
public class CollectionController extends CollectionControllerIjk {
    public interface CollectStatusListener extends CollectionControllerIjk.CollectStatusListener {
    }

    public CollectionController(Context context, CatalogItem catalogItem, ArticleItem articleItem, CollectStatusListener listener) {
        super(context, catalogItem, articleItem, listener);
    }

    /** The SuperPlayer shows no collect button of its own, so it has no state to keep in step. */
    public void setVideoPlayer(com.tencent.liteav.demo.superplayer.ui.videoPlay.VideoPlayer player) {
    }
}
