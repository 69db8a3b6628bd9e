package com.app.dahelifang.bean;

import java.util.List;

/**
 * The headline articles of the CMS (the important-news section of the feed).
 */
public class ImportantBean {
    private boolean state;
    private String message;
    private ImportantBean.DataBean data;

    /** The page of headlines. */
    public static class DataBean {
        private List<ImportantBean.DataBean.MetaBean> meta;

        /** One headline article (also the article a Q&A page opens). */
        public static class MetaBean {
            private String id;
            private String vid;
            private String title;
            private String summary;
            private String content;
            private String type;
            private String logo;
            private String url;
            private String author;
            private String authorAvatar;
            private String publishdate;
            private AppCustomParamsBean appCustomParams;
            private List<VideoList> videoList;
            private ImportantBean.Spider spider_user;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getVid() {
                return vid;
            }

            public void setVid(String vid) {
                this.vid = vid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getAuthor() {
                return author;
            }

            public void setAuthor(String author) {
                this.author = author;
            }

            public String getAuthorAvatar() {
                return authorAvatar;
            }

            public void setAuthorAvatar(String authorAvatar) {
                this.authorAvatar = authorAvatar;
            }

            public String getPublishdate() {
                return publishdate;
            }

            public void setPublishdate(String publishdate) {
                this.publishdate = publishdate;
            }

            public AppCustomParamsBean getAppCustomParams() {
                return appCustomParams;
            }

            public void setAppCustomParams(AppCustomParamsBean appCustomParams) {
                this.appCustomParams = appCustomParams;
            }

            public List<VideoList> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<VideoList> videoList) {
                this.videoList = videoList;
            }

            public ImportantBean.Spider getSpider_user() {
                return spider_user;
            }

            public void setSpider_user(ImportantBean.Spider spider_user) {
                this.spider_user = spider_user;
            }
        }

        public List<ImportantBean.DataBean.MetaBean> getMeta() {
            return meta;
        }

        public void setMeta(List<ImportantBean.DataBean.MetaBean> meta) {
            this.meta = meta;
        }
    }

    /** The account that published an article. */
    public static class Spider {
        private String userNickName;
        private String userImage;

        public String getUserNickName() {
            return userNickName;
        }

        public void setUserNickName(String userNickName) {
            this.userNickName = userNickName;
        }

        public String getUserImage() {
            return userImage;
        }

        public void setUserImage(String userImage) {
            this.userImage = userImage;
        }
    }

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ImportantBean.DataBean getData() {
        return data;
    }

    public void setData(ImportantBean.DataBean data) {
        this.data = data;
    }
}
