/*
 * Models the response for one question's detail in three nested levels. The outer level has a
 * boolean state. ResultBean adds its own success flag, an int state and a message. DataBean holds
 * the question itself. DataBean shares many field names with AnswerEntity, but it has no view type
 * logic and leaves hotInteractionreply untyped. Nothing here provides paging or haveMore.
 */
package com.fenralia.app.answer.entity;

import java.util.List;

public class QuestionDetailEntity {

    public ResultBean result;
    /**
     * Outer boolean flag, separate from ResultBean.state, which is an int.
     */
    public boolean state;

    public static class ResultBean {

        /**
         * success and state are two separate status fields at this level.
         */
        public boolean success;
        public DataBean data;
        public String message;
        public int state;

        public static class DataBean {

            public int status;
            public String createTime;
            public String content;
            public String modifyTime_format;
            public String pushTime_format;
            public int praiseCount;
            public int praiseCount_format;
            public int replayNumber;
            public int groupId;
            public int replayNumber_format;
            public String modifyUser;
            public int id;
            /**
             * Long, so order values beyond int range still parse.
             */
            public long orderFlag;
            public int virtualHitCount;
            public String modifyTime;
            public String createTime_format;
            public int userId;
            public String pushTime;
            public int userType;
            public int siteId;
            public int innerType;
            public String images;
            public int concernNumber;
            public int concernNumber_format;
            public String title;
            public int allowConnection;
            public String address;
            public int score;
            public int operationStatus;
            public String mobile;
            public int verifyStatus;
            public String realyName;
            public int videoCount;
            public int imageCount;
            public int audioCount;
            /**
             * Left as Object, so a nested reply parses into a generic map rather than into
             * AnswerEntity.HotInteractionreplyBean.
             */
            public Object hotInteractionreply;
            /**
             * Plain JSON value; this class does not implement MultiItemEntity, so nothing here
             * reads it as a view type.
             */
            public int type;
            public int belongPlatformFlag;
            public String specialContent;
            public int forWardFlag;
            public int commentCount;
            public int commentCount_format;
            public String nickName;
            public String avatar;
            public boolean isPraise;
            public boolean isConcern;
            public Object topFlag;
            public int cardinalNumber;
            public String expand;
            public String textContent;
            public int rejectedFlag;
            public String firstMaterial;
            public int hitCount;
            public int hitCount_format;
            public int newId;
            public Object replyTime;
            /**
             * Only imgMap is typed; the other media and process lists get untyped elements.
             */
            public List<ImgMapBean> imgMap;

            public List<?> interactionReplyDtoList;

            public List<?> videoMap;

            public List<?> interactioninfoVideoList;

            public List<?> audioMap;
            public List<?> interactioninfoAudioList;

            public List<?> interactioninfoImageList;

            public List<?> politicstaskDtoList;

            public List<?> interactionprocessList;

            /**
             * Image entry with height, url and width as strings.
             */
            public static class ImgMapBean {
                public String height;
                public String url;
                public String width;
            }

        }
    }
}
