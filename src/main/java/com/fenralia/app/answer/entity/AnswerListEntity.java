/*
 * Models one reply in a reply list, filled from JSON and shown through a multi-type adapter.
 * Unlike AnswerEntity, getItemType returns replyType, not type. replyType starts at TYPE_TEXT and
 * is filled only if the JSON has a replyType key; otherwise it keeps that value unless code
 * assigns it. The JSON type value is kept separately and plays no part in the view type. The
 * interaction field nests an InteractionBean, and the media lists follow the same shapes as the
 * other entities.
 */
package com.fenralia.app.answer.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class AnswerListEntity implements MultiItemEntity {

    /**
     * Codes for replyType run from 1 to 3, while AnswerEntity uses 2 to 4 for text, image and
     * video, so the two sets cannot be mixed.
     */
    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMG = 2;
    public static final int TYPE_VIDEO = 3;

    /**
     * A reply whose replyType is never set is reported by getItemType as text (1).
     */
    public int replyType = TYPE_TEXT;
    public int id;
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
     * Filled from the JSON key type, but getItemType does not read it.
     */
    public int type;
    public String questionTitle;
    public String createTime_format;
    public String specialContent;
    public String pushTime;
    public String title;
    public String htmlContent;
    public int publishStatus;
    public String pushTime_format;
    public int commentCount_format;
    public int commentCount;
    public String interactionInfoVideoUrl;
    public String interactionInfoAudioUrl;
    public int surplusReplyCount;
    public boolean isPraise;
    public boolean isConcern;

    public int praiseCount;
    public int praiseCount_format;
    public String relaId;
    /**
     * A String here, while the other _format counts in this class are ints.
     */
    public String replayNumber_format;
    public int concernNumber_format;
    public int hitCount_format;
    public int interactionId;
    public InteractionBean interaction;

    public List<ImgMapBean> imgMap;
    public List<?> interactionReplyDtoList;
    public List<?> imageDtos;
    public List<?> imageUrls;
    public List<VideoMapBean> videoMap;
    public List<?> interactioninfoVideoList;
    public List<AudioMapBean> audioMap;
    public List<?> interactioninfoAudioList;

    /**
     * Returns replyType; for example, after item.replyType = TYPE_VIDEO it returns 3.
     */
    @Override
    public int getItemType() {
        return replyType;
    }


    /**
     * A flat set of interaction-level fields; pushTime, replyTime and topFlag are Object, so any
     * JSON type parses into them.
     */
    public static class InteractionBean {

        public int score;
        public String content;
        public String createTime;
        public int status;
        public String nickName;
        public Object pushTime;
        public int hitCount;
        public int operationStatus;
        public int userId;
        public String mobile;
        public Object replyTime;
        public String avatar;
        public int id;
        public int allowConnection;
        public String specialContent;
        public int belongPlatformFlag;
        public String images;
        public long orderFlag;
        public String modifyTime;
        public int cardinalNumber;
        public String expand;
        public int verifyStatus;
        public int siteId;
        public int rejectedFlag;
        public int groupId;
        public String modifyUser;
        public int innerType;
        public String realyName;
        public Object topFlag;
        public String title;
        public String address;
        public int type;
        public int userType;
        public int commentCount;
        public int praiseCount;
        public int virtualHitCount;
    }

    /**
     * Audio and video entries pair img with url, and image entries carry width, url and height as
     * strings.
     */
    public static class AudioMapBean {

        public String img;
        public String url;
    }

    public static class ImgMapBean {

        public String width;
        public String url;
        public String height;
    }

    public static class VideoMapBean {

        public String img;
        public String url;
    }

}
