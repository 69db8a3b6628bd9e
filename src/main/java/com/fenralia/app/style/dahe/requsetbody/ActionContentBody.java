package com.fenralia.app.style.dahe.requsetbody;

/**
 * Same action fields as ActionCountBody, plus whatever BaseRequestBody adds.
 */
public class ActionContentBody extends BaseRequestBody {
    public int actionType;//1 点赞，2 转发，3 评论，4 回答数(问题接口返回答案数量)
    public int actionContentType;//1 问题，2 回答，3 用户
    public int actionContentUserId;//操作内容发布者 用户id
    public String addTime;//发布时间 时间戳
}
