package com.fenralia.app.style.dahe.requsetbody;

/**
 * Like or unlike toggle; isCancel true undoes the action.
 */
public class AnswerActionBody {
    public boolean isCancel;
    public int actionContentId;//内容id
    /**
     * Holds a String id, while actionUserId holds an int, so callers convert ids differently for
     * each.
     */
    public String actionContentUserId;//内容发布用户id
    public int actionType;//操作类型 1 点赞
    public int actionUserId;//用户id，
    public String actionUserNick;//用户昵称，
    public String actionUserPic;//用户头像，
}
