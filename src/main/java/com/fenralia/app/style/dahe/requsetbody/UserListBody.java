package com.fenralia.app.style.dahe.requsetbody;

/**
 * User search by name.
 */
public class UserListBody extends BaseRequestBody {
    public String searchName;//搜索的用户名
}
