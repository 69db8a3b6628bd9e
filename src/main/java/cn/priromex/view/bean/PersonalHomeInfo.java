package cn.priromex.view.bean;

import java.util.List;

/**
 * Holds a personal home page: a banner header and a list of posts. The banner field and its
 * accessors are typed Text.BannerBean, and the post list holds SlideDetailsInfo entries. Both
 * fields are null until set.
 */
public class PersonalHomeInfo {
    /**
     * Declared as Text.BannerBean, so getBanner returns that type and not the nested BannerBean
     * below.
     */
    private Text.BannerBean banner;
    private List<SlideDetailsInfo> postsList;

    public Text.BannerBean getBanner() {
        return banner;
    }

    public void setBanner(Text.BannerBean banner) {
        this.banner = banner;
    }

    public List<SlideDetailsInfo> getPostsList() {
        return postsList;
    }

    public void setPostsList(List<SlideDetailsInfo> postsList) {
        this.postsList = postsList;
    }

    /**
     * Describes a user for a header: head image, title, name, id, post count, audit state and post
     * thumb-up count, each with a plain getter and setter. It is a separate type from
     * Text.BannerBean, which the banner field above uses.
     */
    public static class BannerBean {
        private String userHeadImg;
        private String userTitle;
        /**
         * Post count and post thumb-up count are ints that read 0 until set.
         */
        private int userPostsNum;
        private String userName;
        /**
         * The user id is a String here, as in LoginInfo.
         */
        private String userId;
        /**
         * A raw int with no constants here, 0 until set.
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
}
