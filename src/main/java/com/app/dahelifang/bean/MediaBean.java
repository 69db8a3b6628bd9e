package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of media accounts to follow (the plaza's media section).
 */
public class MediaBean {
    private String state;
    private String message;
    private MediaBean.DataBean data;

    /** The page. */
    public static class DataBean {
        private Integer total;
        private List<MediaBean.DataBean.PageRecordsBean> pageRecords;

        /** One media account. */
        public static class PageRecordsBean {
            private String userId;
            private String userName;
            private String userImage;
            private String description;
            private boolean attention;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getUserImage() {
                return userImage;
            }

            public void setUserImage(String userImage) {
                this.userImage = userImage;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public boolean isAttention() {
                return attention;
            }

            public void setAttention(boolean attention) {
                this.attention = attention;
            }
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public List<MediaBean.DataBean.PageRecordsBean> getPageRecords() {
            return pageRecords;
        }

        public void setPageRecords(List<MediaBean.DataBean.PageRecordsBean> pageRecords) {
            this.pageRecords = pageRecords;
        }
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MediaBean.DataBean getData() {
        return data;
    }

    public void setData(MediaBean.DataBean data) {
        this.data = data;
    }
}
