package com.fenralia.app.newsmodule.view;

import android.content.Context;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.utils.ToastUtil;
import com.fenralia.app.share.socialize.bean.SHARE_MEDIA;
import com.fenralia.app.share.view.SharePopGridWindow;

/**
 * The share panel of an article, which can switch to sharing the article as a poster (the app's poster settings
 * with the article's title). No poster picture is drawn here: saving or sharing one says so.
 */
public class PosterShareGridPop extends SharePopGridWindow {
    private boolean posterShareMode;
    private Object poster;
    private ArticleItem article;

    public PosterShareGridPop(Context context) {
        super(context);
    }

    public boolean isPosterShareMode() {
        return posterShareMode;
    }

    public void setPosterShareMode(boolean posterShareMode) {
        this.posterShareMode = posterShareMode;
    }

    public void updateData(Object poster, ArticleItem article) {
        this.poster = poster;
        this.article = article;
    }

    public void saveImage() {
        ToastUtil.show(context, "海报图片不可用");
    }

    public void shareImage(SHARE_MEDIA media, String tag) {
        ToastUtil.show(context, "海报图片不可用");
    }
}
