package com.fenralia.app.model.eventbus.mdoel;

/** What an article screen asks its detail for: the article, the user, the channel, and a tag for the answer. */
public class InvokeNetailParam {
    public String articleId;
    public String userId;
    public String navigateId;
    public Object otherData;
}
