package com.fenralia.app.newsmodule.adaptor.basenews;

import android.view.View;
import android.widget.TextView;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.R;

/**
 * The holder of a channel's extended row style: the base row with the article's picture over its
 * title, and, where the row's layout has them, the play count, the bottom video bar and the
 * virtual label (else views of their own that are never shown).
 */
public class ExtraBaseStyleViewHolderTag extends NewsListViewBaseStyleHolder {
    public View view;
    public TextView playedTime;
    public View bottomVideoContentLayout;
    public View virtualLabel;
    /** The row's picture area as a group (the video plays in it); an empty frame when the layout has none. */
    public android.view.ViewGroup imgLayout;

    public ExtraBaseStyleViewHolderTag(View view) {
        super(view);
        this.view = view;
        playedTime = view.findViewById(R.id.playedTime);
        if (playedTime == null) playedTime = new TextView(view.getContext());
        bottomVideoContentLayout = view.findViewById(R.id.bottomVideoContentLayout);
        if (bottomVideoContentLayout == null) bottomVideoContentLayout = new View(view.getContext());
        virtualLabel = view.findViewById(R.id.virtualLabel);
        if (virtualLabel == null) virtualLabel = new View(view.getContext());
        View img = super.imgLayout;
        imgLayout = img instanceof android.view.ViewGroup ? (android.view.ViewGroup) img : new android.widget.FrameLayout(view.getContext());
    }

    public void setExtraStyleNewsItemData(ArticleItem item, boolean hideCornerImg) {
        setBaseNewsItemData((android.view.ViewGroup) itemView, item, true, true);
    }
}
