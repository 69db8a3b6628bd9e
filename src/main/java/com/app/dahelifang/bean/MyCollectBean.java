package com.app.dahelifang.bean;

/**
 * A favourite of the user: an answer with its question.
 */
public class MyCollectBean {
    private AnswerBean answer;
    private Question question;

    public AnswerBean getAnswer() {
        return answer;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}
