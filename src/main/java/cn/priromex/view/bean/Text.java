/*
 * Groups a banner and a list of posts into a three-level mutable bean. Text owns one BannerBean
 * holding one user's profile figures and a List of PostsListBean, and each PostsListBean owns a
 * List of PostsImgBean image entries. All members are private fields reached by getters and
 * setters with no logic. The nested classes are static, so each can be created without an
 * enclosing Text instance. Getters hand back the stored List references themselves, so changes a
 * caller makes to a returned list are visible through the bean, and a list that was never set
 * stays null.
 */
package cn.priromex.view.bean;

import java.util.List;

public class Text {

    /**
     * Null until setBanner is called; nothing here creates a default BannerBean.
     */
    private BannerBean banner;

    /**
     * Not initialised, so getPostsList returns null rather than an empty list on a fresh instance,
     * and a caller iterating it must handle that case.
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

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through getPostsList.
     */
    public void setPostsList(List<PostsListBean> postsList) {
        this.postsList = postsList;
    }

    /**
     * Holds the banner user's identity strings and two counters, userPostsNum and
     * userPostsThumbNum; both ints default to 0 and accept whatever value their setter receives.
     */
    public static class BannerBean {
        private String userTitle;
        private String userHeadImg;
        private String userId;
        private String userName;
        /**
         * An int, as in PostsListBean, while SlideInfo stores audit_state as a String.
         */
        private int auditState;
        private int userPostsNum;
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

    /**
     * Mirrors most SlideInfo fields, but keeps audit_state as an int and posts_img as a list of
     * image entries. It has no praise, video, location, title or reporter fields.
     */
    public static class PostsListBean {
        private String posts_content;
        private String posts_publish_time;
        private int posts_top_state;
        private int posts_comment_num;
        private String user_id;
        private int posts_id;
        private String user_name;
        private String user_head_img;
        private int posts_share_num;
        private int posts_thumb_up_num;//赞
        private int posts_browse_num;//浏览
        /**
         * An int that defaults to 0; unlike SlideInfo there is no boolean praise field next to it.
         */
        private int thumb_up_state;
        private int audit_state;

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

        /**
         * Null on a new instance; the getter returns this same list object, so an empty list and
         * null are distinct states the caller must tell apart.
         */
        private List<PostsImgBean> posts_img;

        public List<PostsImgBean> getPosts_img() {
            return posts_img;
        }

        public void setPosts_img(List<PostsImgBean> posts_img) {
            this.posts_img = posts_img;
        }

        /**
         * One image entry made of a URL string plus imgWidth, imgHeight and imgType ints. All of
         * them start at their default and are stored without checks, so an entry whose size was
         * never set reports a width and height of 0.
         */
        public static class PostsImgBean {
            private int imgType;
            private int imgHeight;
            private String imgUrl;
            private int imgWidth;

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
