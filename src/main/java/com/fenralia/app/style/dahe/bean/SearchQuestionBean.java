/*
 * Question search result: the question fields plus highlightList and the userAuthDesc and
 * userAuthIcon strings.
 */
package com.fenralia.app.style.dahe.bean;

import java.util.List;

public class SearchQuestionBean {
    public String addTime;
    public int answerSum;
    public String images;
    public double latitude;
    public int browseSum;
    public int userType;
    public int commentSum;
    public int createAt;
    public int followSum;
    public int goodSum;
    public String groupId;
    public int hotValue;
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
    public double longitude;
    /**
     * Wildcard element type, so answer entries are read without a fixed class.
     */
    public List<?> answers;
    public List<String> imageList ;
    public List<String> audioList;
    /**
     * Unlike the question item, video entries here are objects pairing a poster with a videoPath.
     */
    public List<VideoListBean> videoList;
    public String videos;
    public List<String> highlightList;
    public String userAuthDesc;
    public String userAuthIcon;

    /**
     * One video entry made of poster and videoPath strings.
     */
    public static class VideoListBean{
        public String poster;
        public String videoPath;
    }
}
