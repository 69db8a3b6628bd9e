/*
 * Carries one activity's values in private fields, each with a getter and setter, plus a nested
 * Shares block of title, content and thumb that offers getters only.
 */
package com.app.dahelifang.bean;

/**
 * An activity (campaign) shown in the Q&A banner and activity list.
 */
public class ActiveBean {
    private String id;
    private String title;
    private String backgroundImg;
    private String h5;
    private String wechatUrl;
    /**
     * Kept as a string, so any count in it is left for the reader to convert.
     */
    private String joins;
    /**
     * This stays null until set, so code calling getShares must allow for null.
     */
    private Shares shares;
    /**
     * This is false unless it is set.
     */
    private boolean shareOpen;
    /**
     * Kept as a string; any parsing or comparison with the current time happens outside this
     * class.
     */
    private String endTime;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBackgroundImg() {
        return backgroundImg;
    }

    public void setBackgroundImg(String backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public String getH5() {
        return h5;
    }

    public void setH5(String h5) {
        this.h5 = h5;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public void setWechatUrl(String wechatUrl) {
        this.wechatUrl = wechatUrl;
    }

    public String getJoins() {
        return joins;
    }

    public void setJoins(String joins) {
        this.joins = joins;
    }

    public Shares getShares() {
        return shares;
    }

    public void setShares(Shares shares) {
        this.shares = shares;
    }

    /** What sharing the activity's page shows (ForwardStartActivityIntent.openMofun reads it). */
    public static class Shares {
        /**
         * These fields have no setters, so they stay null unless something writes them directly,
         * for example by reflection.
         */
        private String title;
        private String content;
        private String thumb;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getThumb() {
            return thumb;
        }
    }

    public boolean isShareOpen() {
        return shareOpen;
    }

    public void setShareOpen(boolean shareOpen) {
        this.shareOpen = shareOpen;
    }

    /**
     * Returned exactly as stored, with no check against the current time.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
