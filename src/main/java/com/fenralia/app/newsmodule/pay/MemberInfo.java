package com.fenralia.app.newsmodule.pay;

/** The user's membership: a member (is_vip) reads all paid content. */
public class MemberInfo {
    public Boolean is_vip = false;
}
