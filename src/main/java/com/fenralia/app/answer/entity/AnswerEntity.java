/*
 * Models one item of a question and answer feed, filled from JSON by Gson and shown through a
 * multi-type list adapter. The adapter calls getItemType, which returns the type field, so type
 * selects one of the four TYPE_ codes for the row. Media is described twice, as counts
 * (imageCount, videoCount, audioCount) and as lists (the typed imgMap and several untyped lists).
 * hotInteractionreply nests a single reply that carries its own counts and media lists.
 */
package com.fenralia.app.answer.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerEntity implements MultiItemEntity {

    /**
     * View type codes that getItemType can return; the values 1 to 4 must stay distinct so that
     * each kind of row can be told apart.
     */
    public static final int TYPE_QUESTION = 1;
    public static final int TYPE_TEXT = 2;
    public static final int TYPE_IMG = 3;
    public static final int TYPE_VIDEO = 4;

    public int status;
    public String createTime;
    public String content;
    public String modifyTime_format;
    public String pushTime_format;
    /**
     * The _format counterparts are ints in this class, while AnswerDetailEntity holds the same
     * names as strings.
     */
    public int praiseCount;
    public int praiseCount_format;
    public int replayNumber;
    public int groupId;
    public int replayNumber_format;
    public String modifyUser;
    public int id;
    /**
     * Declared long, unlike the other numeric fields, so values beyond int range can be held
     * without a parse failure.
     */
    public long orderFlag;
    public int virtualHitCount;
    public String modifyTime;
    public String createTime_format;
    public int userId;
    public String pushTime;
    public List<ImgMapBeanX> imgMap;
    public int userType;
    public String firstMaterial;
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
     * Typed as Object, so Gson fills whatever JSON arrives: a string, a Double for any number, a
     * map, or null.
     */
    public Object replyTime;
    /**
     * Wildcard lists get their elements parsed into generic objects, such as maps for JSON
     * objects, so no typed field access is available.
     */
    public List<?> politicstaskDtoList;
    public List<?> interactionprocessList;
    public List<?> videoMap;
    public List<?> audioMap;
    public List<?> interactioninfoImageList;
    /**
     * Starts at 1 (TYPE_QUESTION), so an item built without a type is reported as a question; a
     * JSON type key overwrites it, and the server value then decides the view type directly.
     */
    public int type = 1;
    public int belongPlatformFlag;
    public String specialContent;
    public int forWardFlag;
    public int commentCount;
    public int commentCount_format;
    public List<?> interactionReplyDtoList;
    public String nickName;
    public String avatar;
    public boolean isPraise;
    public boolean isConcern;
    public int cardinalNumber;
    public String expand;
    public String textContent;
    public int rejectedFlag;
    public Object topFlag;
    public HotInteractionreplyBean hotInteractionreply;
    public List<?> interactioninfoAudioList;
    public List<?> interactioninfoVideoList;
    public int hitCount;
    public int hitCount_format;
    public int newId;

    /**
     * Leaves type at its default of 1; Gson can use this constructor, which lets the initializer
     * for type take effect before the JSON fields are applied.
     */
    public AnswerEntity() {
    }

    /**
     * Builds an item of a given view type; for example, new AnswerEntity(TYPE_IMG) makes
     * getItemType return 3.
     */
    public AnswerEntity(int type) {
        this.type = type;
    }

    /**
     * Returns type unchanged; a value outside 1 to 4 matches none of the TYPE_ constants here.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * One image entry; width, height and url are all kept as strings.
     */
    public static class ImgMapBeanX {

        public String width;
        public String url;
        public String height;
    }

    /**
     * A single nested reply with its own counts, media lists and fields for the reply it answers.
     */
    public static class HotInteractionreplyBean {

        public int id;
        public int interactionId;
        public int parentId;
        public String nickName;
        public String avatar;
        public String content;
        public String images;
        public String textContent;
        public int userType;
        public int status;
        public String createTime;
        public String modifyUser;
        public String modifyTime_format;
        public String modifyTime;
        public int imageCount;
        public int videoCount;
        public int audioCount;
        public String firstMaterial;
        public String replyedId;
        public String replyedNickName;
        public String replyedAvatar;
        public int replyedType;
        public int readCount;
        /**
         * Gson fills typeX from the JSON key type, so any code that reads this reply's type must
         * use typeX.
         */
        @SerializedName("type")
        public int typeX;
        public String questionTitle;
        public String createTime_format;
        public String specialContent;
        public String pushTime;
        public String title;
        public String htmlContent;
        public List<?> imageUrls;
        public String pushTime_format;
        public List<?> imageDtos;
        public int commentCount_format;
        public int commentCount;
        public String interactionInfoVideoUrl;
        public String interactionInfoAudioUrl;
        public int surplusReplyCount;
        public int publishStatus;
        public boolean isPraise;
        public boolean isConcern;

        public int praiseCount;
        public int praiseCount_format;
        public String relaId;
        public int replayNumber_format;
        public int concernNumber_format;
        public int hitCount_format;

        /**
         * Video and audio entries each pair an img string with a url string.
         */
        public static class VideoMapBean {

            public String img;
            public String url;
        }

        public static class AudioMapBean {

            public String img;
            public String url;
        }

        public static class ImgMapBean {

            public String width;
            public String url;
            public String height;
        }

        /**
         * Typed media lists for the reply, whereas the outer item's videoMap and audioMap are
         * untyped.
         */
        public List<VideoMapBean> videoMap;
        public List<ImgMapBean> imgMap;
        public List<?> interactionReplyDtoList;

        public List<AudioMapBean> audioMap;
        public List<?> interactioninfoVideoList;
        public List<?> interactioninfoAudioList;

    }


}
