package com.fenralia.app.style.dahe.requsetbody;

/**
 * Notification query keyed by acting user, with addTime as the sort cursor.
 */
public class NotificationBody {
    public int actionUserId;//操作用户用户id，
    public String addTime;//发布时间 时间戳(时间戳排序)
}
