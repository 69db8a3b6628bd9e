/*
 * Holds a page of selected questions as plain mutable data: OptimizationBean carries a total and a
 * list of PageRecordsBean, each with its own AnswersBean list. Its nested types are separate from
 * NewsDataBean's despite the same names, so the two cannot be assigned to each other.
 */
package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of selected questions for the home banner, each with its first answers.
 */
public class OptimizationBean {
    /**
     * total is an Integer, so it is null when never set; nothing here checks it against the size
     * of pageRecords.
     */
    private Integer total;
    private List<OptimizationBean.PageRecordsBean> pageRecords;

    /** A selected question. */
    public static class PageRecordsBean {
        private String questionId;
        private String questionTitle;
        /**
         * Held by reference; getAnswers hands back this same list object.
         */
        private List<OptimizationBean.PageRecordsBean.AnswersBean> answers;

        /** An answer of a selected question. */
        public static class AnswersBean {
            /**
             * Three strings only: unlike NewsDataBean's AnswersBean, there is no pubTime here.
             */
            private String answerId;
            private String answerContent;
            private String userNick;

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

        public List<OptimizationBean.PageRecordsBean.AnswersBean> getAnswers() {
            return answers;
        }

        public void setAnswers(List<OptimizationBean.PageRecordsBean.AnswersBean> answers) {
            this.answers = answers;
        }
        /**
         * answerSum is a String declared after the accessors; it has to be parsed before use as a
         * number and is not tied to the size of answers.
         */
        private String answerSum;

        public String getAnswerSum() {
            return answerSum;
        }

        public void setAnswerSum(String answerSum) {
            this.answerSum = answerSum;
        }
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<OptimizationBean.PageRecordsBean> getPageRecords() {
        return pageRecords;
    }

    public void setPageRecords(List<OptimizationBean.PageRecordsBean> pageRecords) {
        this.pageRecords = pageRecords;
    }
}
