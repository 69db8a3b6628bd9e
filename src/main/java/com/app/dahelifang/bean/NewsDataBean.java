/*
 * Holds one page of a feed as plain mutable data: NewsDataBean carries the paging numbers, an
 * Advertising object and a list of PageRecordsBean items, and each item nests AnswersBean,
 * ArticleBean, QuestionBean and RecommendBean objects. Every accessor is a bare read or write of
 * one private field, with no validation, defaults or copying, so lists and nested beans are shared
 * by reference between the bean and whoever set or read them. A PageRecordsBean keeps question and
 * article data twice: as flat fields of its own and inside its question and article beans. Nothing
 * here keeps the two copies in step, so a reader must know which copy the producer filled in.
 */
package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of the Q&A feed (questions, answers, articles) with the advert that goes with it.
 */
public class NewsDataBean {
    /**
     * total, pageNumber and pageSize are Integer wrappers rather than int, so they stay null when
     * never set, and unboxing one of them into an int then throws a NullPointerException; nothing
     * here relates total to the size of pageRecords.
     */
    private Integer total;
    private Integer pageNumber;
    private Integer pageSize;
    /**
     * The advert object is stored by reference and is null until setAd is called with something
     * else.
     */
    private Advertising ad;
    /**
     * getPageRecords returns the very list given to setPageRecords, so adding to or removing from
     * the returned list changes this page; it is null until set.
     */
    private List<NewsDataBean.PageRecordsBean> pageRecords;

    /** One item of the feed: a question (with its first answers), or an article. */
    public static class PageRecordsBean {
        /**
         * contentType is a plain String with no checks; this class neither clears the question
         * fields when article fields are set nor the reverse, so any mix of them can be present
         * and readers should null-check whichever group they use.
         */
        private String contentType;
        private String questionId;
        private String questionTitle;
        private String questionContent;
        private String questionType;
        /**
         * questionStatus is an Integer, so it is null when absent and must be null-checked before
         * being compared with an int value.
         */
        private Integer questionStatus;
        /**
         * The counters answerSum, followSum, browseSum, hitCount and hotValue are Strings, so
         * sorting or arithmetic needs a parse first, and that parse fails on null or non-numeric
         * text.
         */
        private String answerSum;
        private String followSum;
        private String browseSum;
        private String hitCount;
        private String hotValue;
        /**
         * addTime and pubTime are raw strings; no date parsing or format check happens in this
         * class.
         */
        private String addTime;
        private String pubTime;
        private String position;
        /**
         * imageList and imageSimpleList are separate lists with no link between them here, and
         * each may be null independently of the other.
         */
        private List<String> imageList;
        private List<String> imageSimpleList;
        private String imageStyle;
        private List<VideoList> videoList;
        /**
         * This item-level answers list and QuestionBean's answers list use the same AnswersBean
         * type but are independent references; filling one does not fill the other.
         */
        private List<NewsDataBean.PageRecordsBean.AnswersBean> answers;
        /**
         * Item-level article fields; ArticleBean holds more (id, url, logo, referName) that can
         * only be reached through getArticle.
         */
        private String articleId;
        private String articleName;
        private String articleType;
        private String author;
        private String authorAvatar;
        private String content;
        /**
         * The six user fields here are repeated in QuestionBean; the two sets are stored
         * separately and may differ or be null independently.
         */
        private String userId;
        private String userNick;
        private String userPic;
        private String userType;
        private String userAuthDesc;
        private String userAuthIcon;
        /**
         * tag is a list of plain strings, stored by reference and null until set.
         */
        private List<String> tag;
        /**
         * A primitive boolean, so it reads false both when the value was false and when it was
         * never set.
         */
        private boolean aIRecommend;
        /**
         * RecommendBean is shared with PlazaBean's records, so changing its fields affects both.
         */
        private NewsDataBean.RecommendBean recommend;
        /**
         * Either nested bean may be null; changes made through them do not reach the flat fields
         * above.
         */
        private NewsDataBean.PageRecordsBean.ArticleBean article;
        private NewsDataBean.PageRecordsBean.QuestionBean question;

        /** An answer shown under a question in the feed. */
        public static class AnswersBean {
            /**
             * Four nullable strings; the same class serves both PageRecordsBean.answers and
             * QuestionBean.answers.
             */
            private String answerId;
            private String answerContent;
            private String userNick;
            private String pubTime;

            public String getAnswerId() {
                return answerId;
            }

            public void setAnswerId(String answerId) {
                this.answerId = answerId;
            }

            public String getAnswerContent() {
                return answerContent;
            }

            public void setAnswerContent(String answerContent) {
                this.answerContent = answerContent;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }
        }

        /** The article of an article item. */
        public static class ArticleBean {
            /**
             * id and articleId are two separate fields; this class does not derive one from the
             * other, so lookups must use the same one consistently.
             */
            private String id;
            private String articleId;
            private String articleName;
            private String articleType;
            private String author;
            private String authorAvatar;
            private String referName;
            private String content;
            /**
             * url and logo are kept as unchecked strings.
             */
            private String url;
            private String logo;
            private String addTime;
            private String imageStyle;
            /**
             * Unlike the item level, ArticleBean has imageSimpleList but no imageList, so code
             * reading images from an article item must look at the right level.
             */
            private List<String> imageSimpleList;
            /**
             * The article's videos are stored apart from the item-level videoList, and neither
             * list is copied into the other.
             */
            private List<VideoList> videoList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getArticleId() {
                return articleId;
            }

            public void setArticleId(String articleId) {
                this.articleId = articleId;
            }

            public String getArticleName() {
                return articleName;
            }

            public void setArticleName(String articleName) {
                this.articleName = articleName;
            }

            public String getArticleType() {
                return articleType;
            }

            public void setArticleType(String articleType) {
                this.articleType = articleType;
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

            public String getReferName() {
                return referName;
            }

            public void setReferName(String referName) {
                this.referName = referName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getImageStyle() {
                return imageStyle;
            }

            public void setImageStyle(String imageStyle) {
                this.imageStyle = imageStyle;
            }

            public List<String> getImageSimpleList() {
                return imageSimpleList;
            }

            public void setImageSimpleList(List<String> imageSimpleList) {
                this.imageSimpleList = imageSimpleList;
            }

            public List<VideoList> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<VideoList> videoList) {
                this.videoList = videoList;
            }
        }

        /** The question of a question item. */
        public static class QuestionBean {
            /**
             * Mirrors the item-level question and user fields but lacks questionType, browseSum,
             * hitCount, hotValue, position, imageSimpleList, imageStyle and tag, so those can only
             * be read from the enclosing item.
             */
            private String questionId;
            private String questionTitle;
            private String questionContent;
            /**
             * An Integer, so null when absent, like the item-level questionStatus.
             */
            private Integer questionStatus;
            private String answerSum;
            private String followSum;
            private String addTime;
            private String pubTime;
            private List<String> imageList;
            private List<VideoList> videoList;
            /**
             * Held by reference; the AnswersBean objects in it may be the same objects as in
             * another list or different ones, which this class does not control.
             */
            private List<NewsDataBean.PageRecordsBean.AnswersBean> answers;
            private String userId;
            private String userNick;
            private String userPic;
            private String userType;
            private String userAuthDesc;
            private String userAuthIcon;

            public String getQuestionId() {
                return questionId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public String getQuestionTitle() {
                return questionTitle;
            }

            public void setQuestionTitle(String questionTitle) {
                this.questionTitle = questionTitle;
            }

            public String getQuestionContent() {
                return questionContent;
            }

            public void setQuestionContent(String questionContent) {
                this.questionContent = questionContent;
            }

            public Integer getQuestionStatus() {
                return questionStatus;
            }

            public void setQuestionStatus(Integer questionStatus) {
                this.questionStatus = questionStatus;
            }

            public String getAnswerSum() {
                return answerSum;
            }

            public void setAnswerSum(String answerSum) {
                this.answerSum = answerSum;
            }

            public String getFollowSum() {
                return followSum;
            }

            public void setFollowSum(String followSum) {
                this.followSum = followSum;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getPubTime() {
                return pubTime;
            }

            public void setPubTime(String pubTime) {
                this.pubTime = pubTime;
            }

            public List<String> getImageList() {
                return imageList;
            }

            public void setImageList(List<String> imageList) {
                this.imageList = imageList;
            }

            public List<VideoList> getVideoList() {
                return videoList;
            }

            public void setVideoList(List<VideoList> videoList) {
                this.videoList = videoList;
            }

            /**
             * Returns the stored list itself, so a caller that appends answers changes this
             * question's list.
             */
            public List<NewsDataBean.PageRecordsBean.AnswersBean> getAnswers() {
                return answers;
            }

            /**
             * Stores the caller's list without copying; later changes the caller makes to that
             * list show up here.
             */
            public void setAnswers(List<NewsDataBean.PageRecordsBean.AnswersBean> answers) {
                this.answers = answers;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getUserNick() {
                return userNick;
            }

            public void setUserNick(String userNick) {
                this.userNick = userNick;
            }

            public String getUserPic() {
                return userPic;
            }

            public void setUserPic(String userPic) {
                this.userPic = userPic;
            }

            public String getUserType() {
                return userType;
            }

            public void setUserType(String userType) {
                this.userType = userType;
            }

            public String getUserAuthDesc() {
                return userAuthDesc;
            }

            public void setUserAuthDesc(String userAuthDesc) {
                this.userAuthDesc = userAuthDesc;
            }

            public String getUserAuthIcon() {
                return userAuthIcon;
            }

            public void setUserAuthIcon(String userAuthIcon) {
                this.userAuthIcon = userAuthIcon;
            }
        }

        public String getContentType() {
            return contentType;
        }

        public void setContentType(String contentType) {
            this.contentType = contentType;
        }

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public String getQuestionContent() {
            return questionContent;
        }

        public void setQuestionContent(String questionContent) {
            this.questionContent = questionContent;
        }

        public String getQuestionType() {
            return questionType;
        }

        public void setQuestionType(String questionType) {
            this.questionType = questionType;
        }

        public Integer getQuestionStatus() {
            return questionStatus;
        }

        public void setQuestionStatus(Integer questionStatus) {
            this.questionStatus = questionStatus;
        }

        public String getAnswerSum() {
            return answerSum;
        }

        public void setAnswerSum(String answerSum) {
            this.answerSum = answerSum;
        }

        public String getFollowSum() {
            return followSum;
        }

        public void setFollowSum(String followSum) {
            this.followSum = followSum;
        }

        public String getBrowseSum() {
            return browseSum;
        }

        public void setBrowseSum(String browseSum) {
            this.browseSum = browseSum;
        }

        public String getHitCount() {
            return hitCount;
        }

        public void setHitCount(String hitCount) {
            this.hitCount = hitCount;
        }

        public String getHotValue() {
            return hotValue;
        }

        public void setHotValue(String hotValue) {
            this.hotValue = hotValue;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPubTime() {
            return pubTime;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public List<String> getImageList() {
            return imageList;
        }

        public void setImageList(List<String> imageList) {
            this.imageList = imageList;
        }

        public List<String> getImageSimpleList() {
            return imageSimpleList;
        }

        public void setImageSimpleList(List<String> imageSimpleList) {
            this.imageSimpleList = imageSimpleList;
        }

        public String getImageStyle() {
            return imageStyle;
        }

        public void setImageStyle(String imageStyle) {
            this.imageStyle = imageStyle;
        }

        public List<VideoList> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoList> videoList) {
            this.videoList = videoList;
        }

        /**
         * Returns the stored list itself, or null if none was set.
         */
        public List<NewsDataBean.PageRecordsBean.AnswersBean> getAnswers() {
            return answers;
        }

        /**
         * Stores the reference given; passing null clears the answers of this item.
         */
        public void setAnswers(List<NewsDataBean.PageRecordsBean.AnswersBean> answers) {
            this.answers = answers;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        public String getArticleName() {
            return articleName;
        }

        public void setArticleName(String articleName) {
            this.articleName = articleName;
        }

        public String getArticleType() {
            return articleType;
        }

        public void setArticleType(String articleType) {
            this.articleType = articleType;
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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserNick() {
            return userNick;
        }

        public void setUserNick(String userNick) {
            this.userNick = userNick;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }

        public String getUserAuthDesc() {
            return userAuthDesc;
        }

        public void setUserAuthDesc(String userAuthDesc) {
            this.userAuthDesc = userAuthDesc;
        }

        public String getUserAuthIcon() {
            return userAuthIcon;
        }

        public void setUserAuthIcon(String userAuthIcon) {
            this.userAuthIcon = userAuthIcon;
        }

        public List<String> getTag() {
            return tag;
        }

        public void setTag(List<String> tag) {
            this.tag = tag;
        }

        /**
         * Returns false when the value was never set, because the field is a primitive.
         */
        public boolean isAIRecommend() {
            return aIRecommend;
        }

        public void setAIRecommend(boolean aIRecommend) {
            this.aIRecommend = aIRecommend;
        }

        public NewsDataBean.RecommendBean getRecommend() {
            return recommend;
        }

        /**
         * Stores the reference; the same RecommendBean may end up shared between records.
         */
        public void setRecommend(NewsDataBean.RecommendBean recommend) {
            this.recommend = recommend;
        }

        /**
         * Returns null for items whose article was never set, so check before reading its fields.
         */
        public NewsDataBean.PageRecordsBean.ArticleBean getArticle() {
            return article;
        }

        public void setArticle(NewsDataBean.PageRecordsBean.ArticleBean article) {
            this.article = article;
        }

        /**
         * Returns null for items whose question was never set.
         */
        public NewsDataBean.PageRecordsBean.QuestionBean getQuestion() {
            return question;
        }

        public void setQuestion(NewsDataBean.PageRecordsBean.QuestionBean question) {
            this.question = question;
        }
        /**
         * Declared after the accessors but behaves like the other fields: a list of Topic objects
         * held by reference and null until setTopic is called.
         */
        private List<Topic> topic;

        public List<Topic> getTopic() {
            return topic;
        }

        public void setTopic(List<Topic> topic) {
            this.topic = topic;
        }
    }

    /** The recommender's trace of an item it recommended. */
    public static class RecommendBean {
        /**
         * Declared as Object, so any value type can be stored; a reader must check or convert the
         * runtime type, for example through toString, before using it.
         */
        private Object trace_id;

        public Object getTrace_id() {
            return trace_id;
        }

        public void setTrace_id(Object trace_id) {
            this.trace_id = trace_id;
        }
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Advertising getAd() {
        return ad;
    }

    public void setAd(Advertising ad) {
        this.ad = ad;
    }

    /**
     * May return null when the page was built without records.
     */
    public List<NewsDataBean.PageRecordsBean> getPageRecords() {
        return pageRecords;
    }

    /**
     * Replaces the page's list reference without copying or merging with the old one.
     */
    public void setPageRecords(List<NewsDataBean.PageRecordsBean> pageRecords) {
        this.pageRecords = pageRecords;
    }
}
