/*
 * Holds the data for a user's profile page in plain mutable holders. A BannerBean carries the
 * header identity and counts, and a list of PostsListBean entries carries the posts, each with its
 * own image list and a linked news item. Every member only stores or returns a field. Nothing
 * checks nulls or ranges, and nothing keeps the banner's counts consistent with the list. Unset
 * int fields read 0, and unset String and List fields read null, so readers must handle both.
 */
package cn.priromex.view.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable. The java.io.Serializable import is used only by the nested
 * PostsListBean.NewsDetailBean, so a PersonalInfo cannot be written with ObjectOutputStream.
 */
public class PersonalInfo {

    private BannerBean banner;
    /**
     * Null until setPostsList is called. The getter returns the stored list object itself, so a
     * caller that adds or removes entries changes this bean's contents.
     */
    private List<PostsListBean> postsList;

    public BannerBean getBanner() {
        return banner;
    }

    public void setBanner(BannerBean banner) {
        this.banner = banner;
    }

    public List<PostsListBean> getPostsList() {
        return postsList;
    }

    public void setPostsList(List<PostsListBean> postsList) {
        this.postsList = postsList;
    }

    /**
     * Uses camelCase names (userId, userName, userHeadImg), while PostsListBean holds the same
     * kind of values as user_id, user_name and user_head_img. Code that moves values between the
     * two has to map each field by hand.
     */
    public static class BannerBean {

        private String userHeadImg;
        private String userTitle;
        /**
         * Kept apart from postsList and never derived from it. A banner can report 12 posts while
         * a loaded page holds 10 entries, so don't use postsList.size() in its place.
         */
        private int userPostsNum;
        private String userName;
        private String userId;
        /**
         * As a plain int, an auditState that was never supplied and an explicit 0 cannot be told
         * apart.
         */
        private int auditState;
        private int userPostsThumbNum;

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public void setUserHeadImg(String userHeadImg) {
            this.userHeadImg = userHeadImg;
        }

        public String getUserTitle() {
            return userTitle;
        }

        public void setUserTitle(String userTitle) {
            this.userTitle = userTitle;
        }

        public int getUserPostsNum() {
            return userPostsNum;
        }

        public void setUserPostsNum(int userPostsNum) {
            this.userPostsNum = userPostsNum;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public int getUserPostsThumbNum() {
            return userPostsThumbNum;
        }

        public void setUserPostsThumbNum(int userPostsThumbNum) {
            this.userPostsThumbNum = userPostsThumbNum;
        }
    }

    public static class PostsListBean {

        /**
         * An int here but a String in SlideDetailsInfo. Copying between the two beans needs
         * String.valueOf one way and Integer.parseInt the other, and parseInt throws
         * NumberFormatException on null or non-numeric text.
         */
        private int audit_state;
        private int posts_browse_num;
        private String posts_content;
        private int posts_id;
        /**
         * Kept as raw text. No parsing or time-zone handling happens in this bean.
         */
        private String posts_publish_time;
        private int posts_comment_num;
        private String user_id;
        private int posts_thumb_up_num;
        private int posts_top_state;
        private String user_head_img;
        private String user_name;
        private int posts_share_num;
        /**
         * Null until set. The list holds this class's own PostsImgBean, not
         * SlideDetailsInfo.PostsimgBean, so a list of one type cannot be assigned to the other.
         */
        private List<PostsImgBean> posts_img;

        private int thumb_up_state;
        /**
         * Typed as SlideDetailsInfo.NewsDetailBean, not the NewsDetailBean nested below. The two
         * types have the same five fields but are unrelated, so values move between them only by
         * copying each field.
         */
        private SlideDetailsInfo.NewsDetailBean news_detail;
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

        public int getAudit_state() {
            return audit_state;
        }

        public void setAudit_state(int audit_state) {
            this.audit_state = audit_state;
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

        public List<PostsImgBean> getPosts_img() {
            return posts_img;
        }

        public void setPosts_img(List<PostsImgBean> posts_img) {
            this.posts_img = posts_img;
        }

        /**
         * Serializable, unlike the classes that enclose it. An instance can be written on its own
         * with ObjectOutputStream.
         */
        public static class NewsDetailBean implements Serializable {

            private int newsId;
            private String newsImg;
            private String newsTitle;
            private String newsUrl;
            /**
             * An int, as in SlideDetailsInfo.NewsDetailBean, but PushInfo keeps its typesOf as a
             * String, so passing values across needs conversion.
             */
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
         * Has the same four fields as SlideDetailsInfo.PostsimgBean, but is a separate type and is
         * not Serializable.
         */
        public static class PostsImgBean {

            private String imgUrl;
            /**
             * Width and height read 0 when unset, so a ratio such as imgHeight / imgWidth must
             * guard against zero. With int division, 300 / 400 yields 0, so cast to float first to
             * get 0.75.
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
}
