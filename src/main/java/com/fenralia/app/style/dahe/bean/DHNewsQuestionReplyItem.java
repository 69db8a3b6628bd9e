/*
 * Answer record under a question, with counters, author fields, images and comments.
 */
package com.fenralia.app.style.dahe.bean;

import java.util.List;

public class DHNewsQuestionReplyItem {
    public String addTime;
    public String answerContentHtml;
    public int answerStatus;
    public int isAnonymous;
    public int agreeSum;
    public int commentSum;
    public String groupId;
    public String pubTime;
    public int likeSum;
    public int answerId;
    public String updateTime;
    public String answerContent;
    public String images;
    public int questionId;
    /**
     * Nested DHNewsRelationship flags; no default object is assigned, so it stays null unless
     * filled.
     */
    public DHNewsRelationship relationShip;
    public String userId;
    public String userNick;
    public String userPic;
    public List<String> imageList;
    public List<String> commentList;
}
