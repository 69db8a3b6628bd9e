/*
 * Models one feed item filled from JSON and shown through a multi-type adapter, where getItemType
 * returns the type field as sent. Media appears in two forms: raw strings in images, audios and
 * videos, and typed lists in imgMap, audioMap and videoMap.
 */
package com.fenralia.app.answer.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ZhiHuEntity implements MultiItemEntity {

    /**
     * Has no initializer, so a missing JSON type leaves it at 0 as the view type.
     */
    public int type;
    public int id;
    public int relaId;
    public String images;
    public int verifyStatus;
    public int userId;
    public int interactionId;
    public int publishStatus;
    public String createTime;
    public String modifyTime_format;
    public String content;
    public String title;
    public String audios;
    public String textContent;
    public String pushTime;
    public String userName;
    public String userNickName;
    public String avatar;
    public int pressCount;
    public String firstMaterial;
    public String videos;
    public int replayNumber_format;
    public int hitCount_format;
    public String nickName;
    public int praiseCount_format;
    public String pushTime_format;
    public String createTime_format;
    public int concernNumber_format;
    public int commentCount_format;
    public int commentCount;
    public List<AudioMapBean> audioMap;
    public List<VideoMapBean> videoMap;
    public List<ImgMapBean> imgMap;

    /**
     * Returns type unchanged; the class defines no type constants, so the valid values come from
     * the data.
     */
    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Video and audio entries pair img with url, and image entries carry width, url and height as
     * strings.
     */
    public static class VideoMapBean {

        public String img;
        public String url;
    }

    public static class ImgMapBean {

        public String width;
        public String url;
        public String height;
    }

    public static class AudioMapBean {

        public String img;
        public String url;
    }
}
