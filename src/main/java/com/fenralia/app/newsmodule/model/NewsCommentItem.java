package com.fenralia.app.newsmodule.model;

import java.util.ArrayList;
import java.util.List;

/** A comment of an article: its id, author (id, name, picture), text, time, likes and the replies to it. */
public class NewsCommentItem implements java.io.Serializable {
    private long commentid;
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    private String addtime;
    private int support_count;
    private List<NewsCommentItem> reply = new ArrayList<>();

    public long getCommentid() {
        return commentid;
    }

    public String getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getContent() {
        return content;
    }

    public String getAddtime() {
        return addtime;
    }

    public int getSupport_count() {
        return support_count;
    }

    public List<NewsCommentItem> getReply() {
        return reply;
    }
}
