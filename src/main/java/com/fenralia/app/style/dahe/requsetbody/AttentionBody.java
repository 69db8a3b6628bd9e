package com.fenralia.app.style.dahe.requsetbody;

/**
 * Which field is filled depends on the action: the ids field takes a comma-separated list to
 * follow, the single field takes one uid to unfollow.
 */
public class AttentionBody {
    //    action 4 attentioneduids	关注的用户uid列表:多个用逗号分割
    //    action 5 attentioneduid	取消关注的用户uid
    public String attentioneduid;
    public String attentioneduids;
    public long attentionuid;
}
