package com.fenralia.app.newsmodule.adaptor.bigimg_nosliceline;

import android.content.Context;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.adaptor.NewsListItemBaseAdaptor;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;

/** The rows of a channel of style 51: each article's picture large over its title, with no line between rows. */
public class BigImageNoSliceLineAdaptor extends NewsListItemBaseAdaptor {
    protected PlayClickListener playClickListener;

    public BigImageNoSliceLineAdaptor(Context context, CatalogItem catalogItem, PlayClickListener playClickListener) {
        super(context, catalogItem);
        this.playClickListener = playClickListener;
        isLeftImgMode = true;
    }

    @Override
    public int getLayoutResID(ArticleItem item) {
        return R.layout.news_list_item_bigimage;
    }
}
