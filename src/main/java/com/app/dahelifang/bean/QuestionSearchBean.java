/*
 * Holds one search hit as plain data: question text, counts, a list of strings to highlight, and a
 * recommendation trace in its own nested RecommendBean.
 */
package com.app.dahelifang.bean;

import java.util.List;

/**
 * A question found by a search, with the words to highlight in it.
 */
public class QuestionSearchBean {
    private String questionId;
    private String questionTitle;
    private String questionContent;
    /**
     * Counts are ints here, unlike the String counts in NewsDataBean, so a missing value reads as
     * 0 and cannot be told apart from a real zero.
     */
    private int answerSum;
    private int followSum;
    /**
     * Held by reference and null until set; nothing here checks that its strings occur in the
     * title or content.
     */
    private List<String> highlightList;
    /**
     * Primitive, so false when unset.
     */
    private boolean aIRecommend;
    private QuestionSearchBean.RecommendBean recommend;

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

    public int getAnswerSum() {
        return answerSum;
    }

    public void setAnswerSum(int answerSum) {
        this.answerSum = answerSum;
    }

    public int getFollowSum() {
        return followSum;
    }

    public void setFollowSum(int followSum) {
        this.followSum = followSum;
    }

    public List<String> getHighlightList() {
        return highlightList;
    }

    public void setHighlightList(List<String> highlightList) {
        this.highlightList = highlightList;
    }

    public boolean isAIRecommend() {
        return aIRecommend;
    }

    public void setAIRecommend(boolean aIRecommend) {
        this.aIRecommend = aIRecommend;
    }

    public QuestionSearchBean.RecommendBean getRecommend() {
        return recommend;
    }

    public void setRecommend(QuestionSearchBean.RecommendBean recommend) {
        this.recommend = recommend;
    }

    /** The recommender's trace of an item it recommended. */
    public static class RecommendBean {
        /**
         * Has a getter but no setter, so the field holds only what is written into it directly and
         * is null otherwise; it is a different type from NewsDataBean.RecommendBean, so the two
         * cannot be assigned to each other.
         */
        private Object trace_id;

        public Object getTrace_id() {
            return trace_id;
        }
    }
}
