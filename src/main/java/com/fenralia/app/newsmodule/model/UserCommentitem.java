package com.fenralia.app.newsmodule.model;

import org.json.JSONObject;

/** One of the user's comments: what was written, when, and on which article (its id and title). */
public class UserCommentitem {
    public String content;
    public String addtime;
    public String articleId;
    public String articleTitle;

    public static UserCommentitem parse(JSONObject o) {
        UserCommentitem c = new UserCommentitem();
        c.content = o.optString("content");
        c.addtime = o.optString("addtime");
        c.articleId = o.optString("article_id");
        c.articleTitle = o.optString("article_title");
        return c;
    }
}
