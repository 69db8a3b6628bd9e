package com.fenralia.app.newsmodule.model;

import com.fenralia.app.model.news.BaseMessageReciver;

/** The answer of a reply to a comment. */
public class ReplyListHelper extends BaseMessageReciver {
}
