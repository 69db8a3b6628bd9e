/*
 * Plain data holder for one answer's detail view; its praise and comment counts arrive as
 * ready-formatted strings, not numbers.
 */
package com.fenralia.app.answer.entity;

public class AnswerDetailEntity {
    public int id;
    public int relaId;
    /*专业号名称*/

    public String nickName;
    /*专业号头像*/
    public String avatar;
    /*内容*/

    public String content;
    /*点赞数量*/

    public String praiseCount_format;
    /*评论数量*/

    public String commentCount_format;

    public boolean isPraise;
    public boolean isConcern;

}
