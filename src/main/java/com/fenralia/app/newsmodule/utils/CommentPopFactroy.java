package com.fenralia.app.newsmodule.utils;

import com.fenralia.app.model.news.ArticleItem;

/** The article the comment popup was last opened for (one for the whole process). */
public class CommentPopFactroy {
    public static ArticleItem articleItem;
}
