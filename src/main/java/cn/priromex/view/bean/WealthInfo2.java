/*
 * Implements the MultiItemEntity interface from BaseRecyclerViewAdapterHelper, whose getItemType a
 * multi-type adapter calls to pick a row layout. One object carries three loose groups of fields.
 * The first is news fields: title, image, label, community and counts. The second is post fields:
 * post id, content, counts and author. The third is video fields: title, image, id and live state.
 * A nested list of NewsListBean entries repeats the news fields. There is no logic beyond plain
 * getters and setters, and nothing is validated or derived, so ints read 0 and Strings and the
 * list read null until a setter runs.
 */
package cn.priromex.view.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * Only getItemType comes from the interface, so the adapter sees nothing else about an instance
 * unless it casts and reads the getters.
 */
public class WealthInfo2 implements MultiItemEntity {
    /**
     * typesOf is just stored and returned; getItemType does not read it, so setting it has no
     * effect on which layout type the instance reports.
     */
    private int typesOf;
    private int newsId;
    private String newsTitle;
    private String newsPublishDate;
    private String newsImg;
    private String newsUrl;
    /**
     * action is a String while actionType is a separate int. Neither setter touches the other, so
     * both must be set if callers rely on both.
     */
    private String action;
    /**
     * newsTop and newsCommentsNum are unchecked ints, and a negative or any other value is stored
     * as given.
     */
    private int newsTop;
    private String communityName;
    private String newsLabel;
    private int newsCommentsNum;
    private String communityId;
    /**
     * imgLocation is stored as given with no range check. Any mapping of its values to positions
     * lives outside this class.
     */
    private int imgLocation;
    private String labelColour;

    public String getLabelColour() {
        return labelColour;
    }

    public void setLabelColour(String labelColour) {
        this.labelColour = labelColour;
    }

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

    /**
     * Reads actionType, which is declared further down. Java field visibility does not depend on
     * declaration order, so this compiles and reads 0 before any set.
     */
    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    private int actionType;

    private int imgType;              //图片类型
    /**
     * posts_share_num and thumb_up_state belong with the post group below in use, but they are
     * declared up here. Declaration order does not matter.
     */
    private int posts_share_num;
    private int thumb_up_state;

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

    public String getNewsImg() {
        return newsImg;
    }

    public void setNewsImg(String newsImg) {
        this.newsImg = newsImg;
    }

    /**
     * Null until setNewsList runs, so callers iterating getNewsList must check for null first.
     */
    private List<NewsListBean> newsList;

    @Override
    public int getItemType() {
        return 0;
    }


    // 帖子详情
    private String posts_img;          // 图片链接
    private int posts_browse_num;       // 观看数
    /**
     * user_name and user_head_img are plain strings stored unchanged, and they may stay null if
     * the source omits them.
     */
    private String user_name;
    /**
     * posts_id is an int while user_id below is a String. Comparing a post id and a user id needs
     * different handling, with == for the int and equals for the String.
     */
    private int posts_id;
    private String posts_content;
    private String posts_publish_time; // 发布时间
    /**
     * Counts such as posts_comment_num and posts_browse_num are ints, so they start at 0 and
     * simply overflow past Integer.MAX_VALUE if set that high.
     */
    private int  posts_comment_num;    //  评论数
    private String user_id;
    private int posts_thumb_up_num;    // 帖子点赞数
    /**
     * posts_top_state is stored as a bare int with no constants defined here. Meaning is assigned
     * by whatever code reads it.
     */
    private int posts_top_state;
    private String user_head_img; //用户头像
    private int user_num;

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

    public String getNewsLabel() {
        return newsLabel;
    }

    public void setNewsLabel(String newsLabel) {
        this.newsLabel = newsLabel;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public int getImgLocation() {
        return imgLocation;
    }

    public void setImgLocation(int imgLocation) {
        this.imgLocation = imgLocation;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public int getPosts_share_num() {
        return posts_share_num;
    }

    public void setPosts_share_num(int posts_share_num) {
        this.posts_share_num = posts_share_num;
    }

    public int getThumb_up_state() {
        return thumb_up_state;
    }

    public void setThumb_up_state(int thumb_up_state) {
        this.thumb_up_state = thumb_up_state;
    }

    public String getPosts_img() {
        return posts_img;
    }

    public void setPosts_img(String posts_img) {
        this.posts_img = posts_img;
    }

    public int getPosts_browse_num() {
        return posts_browse_num;
    }

    public void setPosts_browse_num(int posts_browse_num) {
        this.posts_browse_num = posts_browse_num;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getPosts_id() {
        return posts_id;
    }

    public void setPosts_id(int posts_id) {
        this.posts_id = posts_id;
    }

    public String getPosts_content() {
        return posts_content;
    }

    public void setPosts_content(String posts_content) {
        this.posts_content = posts_content;
    }

    public String getPosts_publish_time() {
        return posts_publish_time;
    }

    public void setPosts_publish_time(String posts_publish_time) {
        this.posts_publish_time = posts_publish_time;
    }

    public int getPosts_comment_num() {
        return posts_comment_num;
    }

    public void setPosts_comment_num(int posts_comment_num) {
        this.posts_comment_num = posts_comment_num;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public int getPosts_thumb_up_num() {
        return posts_thumb_up_num;
    }

    public void setPosts_thumb_up_num(int posts_thumb_up_num) {
        this.posts_thumb_up_num = posts_thumb_up_num;
    }

    public int getPosts_top_state() {
        return posts_top_state;
    }

    public void setPosts_top_state(int posts_top_state) {
        this.posts_top_state = posts_top_state;
    }

    public String getUser_head_img() {
        return user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    public int getUser_num() {
        return user_num;
    }

    public void setUser_num(int user_num) {
        this.user_num = user_num;
    }

    /**
     * Static nested class, so its instances hold no reference to an enclosing WealthInfo2. It
     * repeats the news fields of the outer class but has no post, video, share or thumb-up fields,
     * and it does not implement MultiItemEntity.
     */
    public static class NewsListBean {


        private String labelColour;

        /**
         * The accessors come before the field declarations. Order has no effect, and every field
         * has a getter and a setter.
         */
        public String getLabelColour() {
            return labelColour;
        }

        public void setLabelColour(String labelColour) {
            this.labelColour = labelColour;
        }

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

        /**
         * Same names and types as the outer news fields; keep the two in step when adding or
         * retyping a field.
         */
        private int newsId;
        private String newsUrl;
        private int typesOf;
        private String newsTitle;
        private String newsPublishDate;
        private String newsImg;
        private String action;
        private int newsCommentsNum;
        private int newsTop;
        private String communityName;
        private String newsLabel;
        private String communityId;
        private int imgLocation;
        private int imgType;
        private int actionType;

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

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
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

        public String getNewsLabel() {
            return newsLabel;
        }

        public void setNewsLabel(String newsLabel) {
            this.newsLabel = newsLabel;
        }

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public int getImgLocation() {
            return imgLocation;
        }

        public void setImgLocation(int imgLocation) {
            this.imgLocation = imgLocation;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

    }

    /**
     * The video group shares no fields with the news or post groups. video_id is a String, unlike
     * the int ids of news and posts.
     */
    private String video_title;
    private String video_img;
    private String video_id;
    /**
     * live_state is an unvalidated int and defaults to 0 when never set.
     */
    private int live_state;

    public String getVideo_title() {
        return video_title;
    }

    public void setVideo_title(String video_title) {
        this.video_title = video_title;
    }

    public String getVideo_img() {
        return video_img;
    }

    public void setVideo_img(String video_img) {
        this.video_img = video_img;
    }

    public String getVideo_id() {
        return video_id;
    }

    public void setVideo_id(String video_id) {
        this.video_id = video_id;
    }

    public int getLive_state() {
        return live_state;
    }

    public void setLive_state(int live_state) {
        this.live_state = live_state;
    }

    public List<NewsListBean> getNewsList() {
        // Returns the stored list reference itself, so a caller that modifies the returned list
        // changes this object's list too.
        return newsList;
    }

    public void setNewsList(List<NewsListBean> newsList) {
        // Keeps the given reference as is, null included, so later changes the caller makes to
        // that list show through here.
        this.newsList = newsList;
    }
}
