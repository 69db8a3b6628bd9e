/*
 * Data holder for one question and its answers, with counters, timestamps, author fields and
 * media. Media appear twice: as raw strings (images, videos, audios) and as untyped lists
 * (imageList, videoList, audioList). Each AnswersBean carries its own counters and media lists and
 * a RelationShipBean of three flags, so one question holds a nested list of answers.
 */
package com.model;

import java.util.List;

public class NewMsgBean {
    
    public int answerSum;
    /**
     * Coordinates are whole ints here, unlike the double lng/lat used elsewhere.
     */
    public int longitude;
    public String userPic;
    public boolean isFlow;
    public String questionTitle;
    public int commentSum;
    public String audios;
    public int hotValue;
    public String questionContent;
    public int followSum;
    public int isAnonymous;
    public String updateTime;
    public String groupId;
    public int latitude;
    public String addTime;
    public int browseSum;
    public int questionId;
    public int createAt;
    public String questionRelaContentId;
    public int goodSum;
    public int questionType;
    public int questionStatus;
    public String videos;
    public int userType;
    public String userNick;
    public int questionRelaContentType;
    /**
     * Element type is left open; readers must cast each entry.
     */
    public List<?> videoList;
    public List<?> imageList;
    public List<?> audioList;
    /**
     * Nested answers; each one repeats the author, media and counter fields at answer level.
     */
    public List<AnswersBean> answers;
    public String images;
    public String userId;
    public String position;
    public String questionContentHtml;
    public static class AnswersBean {
        
        public Object audios;
        public int agreeSum;
        public String userPic;
        public int questionId;
        public int answerStatus;
        public String addTime;
        public String images;
        public String updateTime;
        public int userType;
        public String userNick;
        public String userId;
        public int likeSum;
        public String answerContent;
        public int isAnonymous;
        /**
         * Three boolean flags (isCollect, isAgree, isLove) held per answer.
         */
        public RelationShipBean relationShip;
        public Object videos;
        public int collectSum;
        public String groupId;
        public int commentSum;
        public List<?> audioList;
        public int answerId;
        public List<?> commentList;
        public List<?> imageList;
        public List<?> videoList;
        public String answerContentHtml;
        public static class RelationShipBean {
            
            public boolean isCollect;
            public boolean isAgree;
            public boolean isLove;
        }
    }
}
