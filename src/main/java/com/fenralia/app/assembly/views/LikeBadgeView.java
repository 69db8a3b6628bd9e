package com.fenralia.app.assembly.views;

import android.content.Context;
import android.util.AttributeSet;

import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.newsmodule.addnewslike.m.AddLikeDataInvoke;
import com.fenralia.app.newsmodule.datacollect.IButtonClickLike;
import com.fenralia.app.newsmodule.addnewslike.v.ILikesNumUpdate;

/** The like icon of the article's bottom bar: selected once liked, its badge the number of likes. */
public class LikeBadgeView extends BadgeView implements ILikesNumUpdate {
    public LikeBadgeView(Context context) {
        super(context);
    }

    public LikeBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private ArticleItem articleItem;
    private IButtonClickLike buttonClickLike;

    /** Drops the badge's default background (the like count shows as plain text). */
    public void setResDiss() {
        badgeTextView.setBackground(null);
    }

    /** Who logs a like made here. */
    public void setmButtonClickLike(IButtonClickLike buttonClickLike) {
        this.buttonClickLike = buttonClickLike;
    }

    public void setArticleItem(ArticleItem articleItem) {
        this.articleItem = articleItem;
    }

    /** Shows the article's likes: the count, and selected when the user liked it. */
    public void setLikeNum(ArticleItem item) {
        if (item == null) return;
        setSelected(item.getIsSupport() == 1);
        updateLikesNum((int) item.getSupportCount());
    }

    private int count() {
        try {
            return Integer.parseInt(String.valueOf(badgeTextView.getText()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void updateLikesSuccess(AddLikeDataInvoke.AddLikeDataReciver reciver) {
        if (reciver == null || !reciver.state) return;
        int n = Math.max(0, count() + (isSelected() ? -1 : 1));
        setSelected(!isSelected());
        updateLikesNum(n);
        if (articleItem != null) {
            articleItem.setIsSupport(isSelected() ? 1 : 0);
            articleItem.setSupportCount(n);
        }
        if (buttonClickLike != null) buttonClickLike.collectLike(isSelected(), "article", null);
    }

    @Override
    public void updateLikesFault(Object reason) {
    }

    @Override
    public void updateLikesNum(int num) {
        setBadgeText(String.valueOf(num));
        showBadgeText(num > 0);
    }
}
