/*
 * Holds one post's detail view: author fields, text, counters and flags, a linked news item, an
 * optional video and cover image, a location, a comment list and an image list. The class and its
 * three nested types all implement Serializable, so an instance can be written as one object
 * graph. That works only when the List objects stored in it are serializable too, as ArrayList is.
 * Members store and return values with no validation. Unset ints read 0 and unset references read
 * null.
 */
package cn.priromex.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the fields. Adding a field here or
 * in a nested class breaks reading back copies that were serialized earlier, with
 * InvalidClassException.
 */
public class SlideDetailsInfo implements Serializable{

    /**
     * Null unless set. PersonalInfo.PostsListBean stores its news_detail with this same type, so
     * that value can be shared directly without copying.
     */
    private NewsDetailBean news_detail;
    private String user_head_img;
    private String user_id;
    private int posts_comment_num;
    private String posts_publish_time;
    private String posts_content;
    /**
     * A String here but an int in PersonalInfo.PostsListBean. Comparing or copying between them
     * needs String.valueOf or Integer.parseInt.
     */
    private String audit_state;
    /**
     * Matches the posts_id carried by each CommentlistBean, but nothing here checks that the
     * comments in commentlist belong to this post.
     */
    private int posts_id;
    private String user_name;
    private int posts_top_state;
    /**
     * Counters change only through their setters, and an update is a separate get and set.
     * setPosts_browse_num(getPosts_browse_num() + 1) turns 5 into 6, but two threads doing this at
     * once can both write 6.
     */
    private int posts_browse_num;
    private int posts_share_num;
    /**
     * posts_video and posts_video_img both stay null unless set. Nothing else in the class marks a
     * post as a video post.
     */
    private String posts_video;
    private String posts_video_img;
    private int posts_thumb_up_num;
    /**
     * Separate from posts_thumb_up_num, and setting one never changes the other. Code that toggles
     * a thumb-up must update both, for example state 0 to 1 and count 5 to 6.
     */
    private int thumb_up_state;
    /**
     * Free text with no format enforced here.
     */
    private String location_address;
    /**
     * Uses camelCase among underscore names. Its String type differs from the int ids used
     * elsewhere in this class.
     */
    private String reporterId;
    private String user_title;
    /**
     * Null until set. The getter hands back the stored list itself, so changes the caller makes
     * also become part of what gets serialized.
     */
    private List<CommentlistBean> commentlist;
    /**
     * Uses this class's own PostsimgBean type. A List of PersonalInfo.PostsListBean.PostsImgBean
     * cannot be passed to setPosts_img.
     */
    private List<PostsimgBean> posts_img;

    public NewsDetailBean getNews_detail() {
        return news_detail;
    }

    public void setNews_detail(NewsDetailBean news_detail) {
        this.news_detail = news_detail;
    }

    public String getPosts_video() {
        return posts_video;
    }

    public void setPosts_video(String posts_video) {
        this.posts_video = posts_video;
    }

    public String getPosts_video_img() {
        return posts_video_img;
    }

    public void setPosts_video_img(String posts_video_img) {
        this.posts_video_img = posts_video_img;
    }

    public String getLocation_address() {
        return location_address;
    }

    public void setLocation_address(String location_address) {
        this.location_address = location_address;
    }

    public String getReporterId() {
        return reporterId;
    }

    public void setReporterId(String reporterId) {
        this.reporterId = reporterId;
    }

    public String getUser_title() {
        return user_title;
    }

    public void setUser_title(String user_title) {
        this.user_title = user_title;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public int getThumb_up_state() {
        return thumb_up_state;
    }

    public void setThumb_up_state(int thumb_up_state) {
        this.thumb_up_state = thumb_up_state;
    }

    public int getPosts_share_num() {
        return posts_share_num;
    }

    public void setPosts_share_num(int posts_share_num) {
        this.posts_share_num = posts_share_num;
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

    public List<CommentlistBean> getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(List<CommentlistBean> commentlist) {
        this.commentlist = commentlist;
    }


    public List<PostsimgBean> getPosts_img() {
        return posts_img;
    }

    public void setPosts_img(List<PostsimgBean> posts_img) {
        this.posts_img = posts_img;
    }



    /**
     * Has the same five fields as PersonalInfo.PostsListBean.NewsDetailBean but is a distinct
     * type. This is the type that PostsListBean's news_detail field actually holds.
     */
    public static class NewsDetailBean implements Serializable{

        private String newsTitle;
        private String newsUrl;
        /**
         * newsId and typesOf are ints that read 0 when unset, so an absent news link and an id of
         * 0 look the same.
         */
        private int newsId;
        private String newsImg;
        private int typesOf;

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

        public String getNewsTitle() {
            return newsTitle;
        }

        public void setNewsTitle(String newsTitle) {
            this.newsTitle = newsTitle;
        }

        public int getTypesOf() {
            return typesOf;
        }

        public void setTypesOf(int typesOf) {
            this.typesOf = typesOf;
        }

        public String getNewsImg() {
            return newsImg;
        }

        public void setNewsImg(String newsImg) {
            this.newsImg = newsImg;
        }
    }

    /**
     * Each comment carries two sets of identity fields, user_* and send_user_*, each with an id,
     * name and head image. Nothing in this class relates the two sets or requires both to be
     * filled.
     */
    public static class CommentlistBean implements Serializable{

        /**
         * A plain int flag that reads 0 when unset. The list is not sorted by it here.
         */
        private int comment_top_state;
        private String send_user_name;
        private String user_name;
        private String user_id;
        /**
         * An int id, while comment_group_id is a String, so the two are compared differently: ==
         * for the int and equals for the String.
         */
        private int posts_comment_id;
        private String send_user_id;
        private int posts_id;
        private String comment_content;
        /**
         * An int with no defined range here. Readers choose a layout from it, and an unset value
         * reads 0.
         */
        private int show_type;
        private String user_head_img;
        private String comment_publish_time;
        private String comment_group_id;
        private String send_user_head_img;
        /**
         * Stored as given and never derived from any list in this bean.
         */
        private int comment_num;
        /**
         * comment_thumb_up_number and comment_thumb_up_state are independent. Changing one leaves
         * the other untouched, so a thumb-up toggle must set both.
         */
        private int comment_thumb_up_number;
        private int comment_thumb_up_state;
        /**
         * A single String, unlike the post's List of PostsimgBean, so a comment holds at most one
         * image reference.
         */
        private String comment_img;
        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }

        public String getComment_group_id() {
            return comment_group_id;
        }

        public void setComment_group_id(String comment_group_id) {
            this.comment_group_id = comment_group_id;
        }

        public String getSend_user_id() {
            return send_user_id;
        }

        public void setSend_user_id(String send_user_id) {
            this.send_user_id = send_user_id;
        }

        public int getComment_thumb_up_number() {
            return comment_thumb_up_number;
        }

        public void setComment_thumb_up_number(int comment_thumb_up_number) {
            this.comment_thumb_up_number = comment_thumb_up_number;
        }

        public int getComment_thumb_up_state() {
            return comment_thumb_up_state;
        }

        public void setComment_thumb_up_state(int comment_thumb_up_state) {
            this.comment_thumb_up_state = comment_thumb_up_state;
        }

        public String getComment_img() {
            return comment_img;
        }

        public void setComment_img(String comment_img) {
            this.comment_img = comment_img;
        }

        public String getSend_user_head_img() {
            return send_user_head_img;
        }

        public void setSend_user_head_img(String send_user_head_img) {
            this.send_user_head_img = send_user_head_img;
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

        public String getSend_user_name() {
            return send_user_name;
        }

        public void setSend_user_name(String send_user_name) {
            this.send_user_name = send_user_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getComment_publish_time() {
            return comment_publish_time;
        }

        public void setComment_publish_time(String comment_publish_time) {
            this.comment_publish_time = comment_publish_time;
        }

        public String getComment_content() {
            return comment_content;
        }

        public void setComment_content(String comment_content) {
            this.comment_content = comment_content;
        }

        public int getComment_top_state() {
            return comment_top_state;
        }

        public void setComment_top_state(int comment_top_state) {
            this.comment_top_state = comment_top_state;
        }

        public int getShow_type() {
            return show_type;
        }

        public void setShow_type(int show_type) {
            this.show_type = show_type;
        }

        public String getUser_head_img() {
            return user_head_img;
        }

        public void setUser_head_img(String user_head_img) {
            this.user_head_img = user_head_img;
        }

        public int getPosts_comment_id() {
            return posts_comment_id;
        }

        public void setPosts_comment_id(int posts_comment_id) {
            this.posts_comment_id = posts_comment_id;
        }


    }

    /**
     * Has the same fields as PersonalInfo.PostsListBean.PostsImgBean but is Serializable and a
     * different type, so converting between them means copying all four fields.
     */
    public static class PostsimgBean implements Serializable{

        private String imgUrl;
        /**
         * Reads 0 when unset. Guard any width-based scaling against zero: a 1080 target width over
         * an imgWidth of 0 throws ArithmeticException with int math.
         */
        private int imgWidth;
        private int imgHeight;
        private int imgType;

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getImgWidth() {
            return imgWidth;
        }

        public void setImgWidth(int imgWidth) {
            this.imgWidth = imgWidth;
        }

        public int getImgHeight() {
            return imgHeight;
        }

        public void setImgHeight(int imgHeight) {
            this.imgHeight = imgHeight;
        }

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }
    }
}
