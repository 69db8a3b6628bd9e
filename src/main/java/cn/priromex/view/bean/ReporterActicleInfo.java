/*
 * Holds one list page: dataList rows of DataListBean and a banner list whose element type is left
 * open. Each row carries several groups of fields: news fields (id, url, title, image, label),
 * community fields, video and live fields, and counters. Fields a row does not receive stay null
 * for Strings and 0 for ints. Nothing here decides which group applies to a row; that is left to
 * code that reads actionType, typesOf or the other fields. No member does anything beyond storing
 * and returning a value.
 */
package cn.priromex.view.bean;

import java.util.List;

public class ReporterActicleInfo {

    private List<DataListBean> dataList;
    /**
     * Declared as List<?>, so elements read from it come back as Object and must be cast by the
     * caller. Through this reference nothing but null can be added to it.
     */
    private List<?> banner;

    /**
     * Returns the stored list itself, or null if setDataList was never called. Changes made
     * through the returned list change this bean.
     */
    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<?> getBanner() {
        return banner;
    }

    public void setBanner(List<?> banner) {
        this.banner = banner;
    }

    /**
     * Not Serializable, so a row cannot go into an ObjectOutputStream graph as is, unlike
     * ReporterInfo or SlideDetailsInfo.
     */
    public static class DataListBean {

        /**
         * actionType, typesOf, imgType and imgLocation are plain ints with no defined range here.
         * An unset value reads 0, which readers cannot distinguish from an explicit 0.
         */
        private int actionType;
        /**
         * An int here but a String in PushInfo, so matching a push message to a row needs
         * conversion.
         */
        private int newsId;
        private String newsUrl;
        private int typesOf;
        private String newsTitle;
        /**
         * Raw text. Nothing here parses or formats it.
         */
        private String newsPublishDate;
        private String communityImg;
        private String action;
        private String communityName;
        /**
         * communityId, user_id and video_id are Strings while newsId is an int. The String ids
         * must be compared with equals, and a null id makes equals called on it throw
         * NullPointerException.
         */
        private String communityId;
        private int imgType;
        private String newsImg;
        private int imgLocation;
        /**
         * A count with no upper bound or sign check. A negative value passed to the setter is
         * stored unchanged.
         */
        private int user_num;
        private String video_title;
        private String user_id;
        private String user_name;
        private String video_img;
        /**
         * Reads 0 when unset, the same as any explicit state of 0.
         */
        private int live_state;
        private String newsLabel;
        /**
         * Kept as text. Turning it into a colour value is left to the caller, which must handle
         * null when no label was supplied.
         */
        private String labelColour;
        private String video_id;
        /**
         * An int flag that reads 0 when unset. Sorting rows by it is not done here, and the list
         * keeps the order it was given.
         */
        private int newsTop;
        /**
         * Independent of any comment list. Nothing here recounts or updates it.
         */
        private int newsCommentsNum;
        public int getNewsCommentsNum() {
            return newsCommentsNum;
        }

        public void setNewsCommentsNum(int newsCommentsNum) {
            this.newsCommentsNum = newsCommentsNum;
        }

        public int getNewsTop() {
            return newsTop;
        }

        public void setNewsTop(int newsTop) {
            this.newsTop = newsTop;
        }

        public int getActionType() {
            return actionType;
        }

        public void setActionType(int actionType) {
            this.actionType = actionType;
        }

        public int getNewsId() {
            return newsId;
        }

        public void setNewsId(int newsId) {
            this.newsId = newsId;
        }

        public String getNewsUrl() {
            return newsUrl;
        }

        public void setNewsUrl(String newsUrl) {
            this.newsUrl = newsUrl;
        }

        public int getTypesOf() {
            return typesOf;
        }

        public void setTypesOf(int typesOf) {
            this.typesOf = typesOf;
        }

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public String getNewsPublishDate() {
            return newsPublishDate;
        }

        public void setNewsPublishDate(String newsPublishDate) {
            this.newsPublishDate = newsPublishDate;
        }

        public String getCommunityImg() {
            return communityImg;
        }

        public void setCommunityImg(String communityImg) {
            this.communityImg = communityImg;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }

        public int getImgLocation() {
            return imgLocation;
        }

        public void setImgLocation(int imgLocation) {
            this.imgLocation = imgLocation;
        }

        public int getUser_num() {
            return user_num;
        }

        public void setUser_num(int user_num) {
            this.user_num = user_num;
        }

        public String getVideo_title() {
            return video_title;
        }

        public void setVideo_title(String video_title) {
            this.video_title = video_title;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getVideo_img() {
            return video_img;
        }

        public void setVideo_img(String video_img) {
            this.video_img = video_img;
        }

        public int getLive_state() {
            return live_state;
        }

        public void setLive_state(int live_state) {
            this.live_state = live_state;
        }

        public String getNewsLabel() {
            return newsLabel;
        }

        public void setNewsLabel(String newsLabel) {
            this.newsLabel = newsLabel;
        }

        public String getLabelColour() {
            return labelColour;
        }

        public void setLabelColour(String labelColour) {
            this.labelColour = labelColour;
        }

        public String getVideo_id() {
            return video_id;
        }

        public void setVideo_id(String video_id) {
            this.video_id = video_id;
        }
    }
}
