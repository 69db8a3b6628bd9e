/*
 * Holds one answer as plain fields with getters and setters, and implements Serializable so it can
 * go through Java serialization.
 */
package cn.priromex.module.base.qa;

import java.io.Serializable;

public class Answers implements Serializable {
    /**
     * Drives the selected state of the good icon in AnswerAdapter.
     */
    private boolean good;

    private String answersId;

    private String aContent;

    /**
     * Passed to DateUtils.getTimestampString for display.
     */
    private long aTime;

    /**
     * Shown as the favourite count in AnswerAdapter.
     */
    private int starTotal;

    private int commentTotal;

    /**
     * A value of 1 marks a follow-up by the asker; AnswerAdapter treats any other value as an
     * answer.
     */
    private int isQuestioner;

    public boolean isGood() {
        return good;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    public String getAnswersId() {
        return answersId;
    }

    public void setAnswersId(String answersId) {
        this.answersId = answersId;
    }

    public String getaContent() {
        return aContent;
    }

    public void setaContent(String aContent) {
        this.aContent = aContent;
    }

    public long getaTime() {
        return aTime;
    }

    public void setaTime(long aTime) {
        this.aTime = aTime;
    }

    public int getStarTotal() {
        return starTotal;
    }

    public void setStarTotal(int starTotal) {
        this.starTotal = starTotal;
    }

    public int getCommentTotal() {
        return commentTotal;
    }

    public void setCommentTotal(int commentTotal) {
        this.commentTotal = commentTotal;
    }

    public int getIsQuestioner() {
        return isQuestioner;
    }

    public void setIsQuestioner(int isQuestioner) {
        this.isQuestioner = isQuestioner;
    }
}
