package com.app.dahelifang.bean;

/**
 * An invitation to answer a question, from another user.
 */
public class InviteMeBean {
    private int actionId;
    private String questionId;
    private String questionTitle;
    private String answerSum;
    private String followSum;
    private String userId;
    private String userNick;
    private String userPic;

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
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
}
