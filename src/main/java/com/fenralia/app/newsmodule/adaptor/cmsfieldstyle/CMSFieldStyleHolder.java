package com.fenralia.app.newsmodule.adaptor.cmsfieldstyle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.fragment.video.vod.PlayClickListener;

/**
 * The row style the CMS gives an article (its custom style): the article's title over the style's first picture
 * in the row's custom-style layout.
 */
public class CMSFieldStyleHolder {
    private final View view;
    private final PlayClickListener playClickListener;

    public CMSFieldStyleHolder(View view, PlayClickListener playClickListener) {
        this.view = view;
        this.playClickListener = playClickListener;
    }

    public void hide() {
        if (view != null) view.setVisibility(View.GONE);
    }

    /** Shows the article in the custom style; false when the row has no place for it. */
    public boolean setCMSFieldStyle(ArticleItem item) {
        if (!(view instanceof ViewGroup) || item.getCmsCustomStyle() == null) return false;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            if (c instanceof TextView) ((TextView) c).setText(item.getTitle());
            if (c instanceof ImageView && !item.getCmsCustomStyle().imgPath.isEmpty()) {
                GlideUtils.loadUrl(item.getCmsCustomStyle().imgPath.get(0), (ImageView) c);
            }
        }
        view.setVisibility(View.VISIBLE);
        return true;
    }
}
