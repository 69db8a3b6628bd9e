package com.fenralia.app.style.dahe.requsetbody;

/**
 * Same fields as NotificationBody, plus the BaseRequestBody fields.
 */
public class NotificationListBody extends BaseRequestBody {
    public int actionUserId;//操作用户用户id，
    public String addTime;//发布时间 时间戳(时间戳排序)
}
