/*
 * Question record read from a response, with counters, author fields, media and nested answers.
 */
package com.fenralia.app.style.dahe.bean;

import java.util.List;

public class DHNewsQuestionItem {

    public String addTime;
    public int answerSum;
    /**
     * latitude and longitude are primitives, so an absent value reads as 0.0.
     */
    public double latitude;
    public int browseSum;
    public int commentSum;
    public int createAt;
    public int followSum;
    public int goodSum;
    public String groupId;
    public int hotValue;
    public String images;
    public int isAnonymous;
    public String position;
    public String questionContent;
    public String questionContentHtml;
    public int questionId;
    public String questionRelaContentId;
    public int questionRelaContentType;
    public int questionStatus;
    public String questionTitle;
    public int questionType;
    public String updateTime;
    public String userId;
    public String userNick;
    public String userPic;
    public int userType;
    public String videos;
    /**
     * Nests DHNewsQuestionReplyItem records; unlike the single images and videos strings, the
     * three lists below carry media as separate entries.
     */
    public List<DHNewsQuestionReplyItem> answers;
    public double longitude;
    public List<String> imageList ;
    public List<String> audioList;
    public List<String> videoList;
}
