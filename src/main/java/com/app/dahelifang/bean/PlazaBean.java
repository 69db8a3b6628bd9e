/*
 * Holds a page of the plaza as plain data: a total and a list of PageRecordsBean, each pairing one
 * Topic with a list of NewsDataBean.PageRecordsBean feed items, so plaza questions are read
 * through the feed's item type.
 */
package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of the plaza: topics, each with questions of it.
 */
public class PlazaBean {
    private Integer total;
    private List<PlazaBean.PageRecordsBean> pageRecords;

    /** A topic of the plaza with its questions. */
    public static class PageRecordsBean {
        /**
         * This single questionId sits beside questionList, and nothing here relates it to the ids
         * of the items in that list.
         */
        private String questionId;
        private Topic topic;
        private List<VideoList> videoList;
        /**
         * Reuses the feed item type, so its nullable fields and unsynced nested beans apply here
         * too.
         */
        private List<NewsDataBean.PageRecordsBean> questionList;
        /**
         * Primitive, so false when unset; recommend reuses NewsDataBean.RecommendBean.
         */
        private boolean aIRecommend;
        private NewsDataBean.RecommendBean recommend;

        public String getQuestionId() {
            return questionId;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public Topic getTopic() {
            return topic;
        }

        public void setTopic(Topic topic) {
            this.topic = topic;
        }

        public List<VideoList> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<VideoList> videoList) {
            this.videoList = videoList;
        }

        public List<NewsDataBean.PageRecordsBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<NewsDataBean.PageRecordsBean> questionList) {
            this.questionList = questionList;
        }

        public boolean isAIRecommend() {
            return aIRecommend;
        }

        public void setAIRecommend(boolean aIRecommend) {
            this.aIRecommend = aIRecommend;
        }

        public NewsDataBean.RecommendBean getRecommend() {
            return recommend;
        }

        public void setRecommend(NewsDataBean.RecommendBean recommend) {
            this.recommend = recommend;
        }
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<PlazaBean.PageRecordsBean> getPageRecords() {
        return pageRecords;
    }

    public void setPageRecords(List<PlazaBean.PageRecordsBean> pageRecords) {
        this.pageRecords = pageRecords;
    }
}
