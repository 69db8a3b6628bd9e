/*
 * Flat holder for one search item filled from JSON. It carries a nested hightLight with its own
 * title and content, publishing details, hit and comment counts, and several untyped label, audit
 * and tag lists.
 */
package com.fenralia.app.answer.entity;

import java.util.List;

public class SearchByesitem {

    /**
     * A nested title and content, kept apart from the top-level title field.
     */
    public HightLightBean hightLight;
    public int catalogId;
    public int type;
    public List<?> auditAudio;
    public List<?> auditImage;
    public List<?> auditText;
    public List<?> auditVideo;
    public String author;
    public List<?> esLabelVo;
    public int appId;
    public int image_counts;
    public String title;
    public String logo;
    public String referName;
    public String publishdate_format;
    /**
     * Both hit counts start at 0, which is also the int default, so JSON without these keys gives
     * 0 either way.
     */
    public int hitCount_format = 0;
    public int hitCount = 0;
    public String publishDate;
    public int statu;
    public List<?> tags;
    public int virtualHitCount;
    public List<?> keyWord;
    public List<?> labelAudio;

    public List<?> labelImage;
    public List<?> labelText;

    public List<?> labelVideo;

    public int commentCount;
    public String createTime;
    public String url;
    public int docId;
    public int commentFlag;
    public int catalogType;


    public static class HightLightBean {

        public String content;
        public String title;
    }
}
