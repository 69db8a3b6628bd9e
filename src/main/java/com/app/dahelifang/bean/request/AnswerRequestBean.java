/*
 * Mutable request holder for answer and question queries. Every field is a String or boxed number
 * that stays null until a setter or the five-argument constructor fills it, so callers set only
 * what one request needs. The five-argument constructor covers the paged-list case: it fills the
 * question id, page number and size, and sort field and direction, and leaves every other field
 * null. No setter checks or links values; for example, the camel-case userId and the snake-case
 * user_id are separate fields, and setting one leaves the other unchanged.
 */
package com.app.dahelifang.bean.request;

/**
 * A request body of the Q&A server for answer and question lists, and searches.
 */
public class AnswerRequestBean {
    private String questionId;
    private String userId;
    private String user_id;
    /**
     * Session and device ids sit in their own snake-case fields beside the user ids, and nothing
     * here fills them from one another.
     */
    private String session_id;
    private String device_id;
    private String content;
    /**
     * The action ids are Integers here, while HomeRequestBean keeps the action content user id as
     * a String, so values copied between the two beans need a conversion.
     */
    private Integer actionUserId;
    private Integer actionType;
    private Integer actionContentType;
    private Integer actionContentUserId;
    private Integer actionResultContentId;
    private String attentionuid;
    private String authorId;
    private String type;
    private Integer topicClassId;
    /**
     * Page number and size are only stored: no range or non-null check is made, so null, zero or
     * negative values reach whoever reads them.
     */
    private Integer pageNumber;
    private Integer pageSize;
    private String orderField;
    private String orderDirection;
    /**
     * answerId is an Integer while questionId is a String, so the two ids are set and read as
     * different types.
     */
    private Integer answerId;

    /**
     * The no-argument form starts with every field null; callers then set only the fields a given
     * request uses.
     */
    public AnswerRequestBean() {
    }

    /**
     * Page number and size are adjacent Integers, and order field and direction are adjacent
     * Strings, so swapping either pair at a call site still compiles but sends the wrong values.
     */
    public AnswerRequestBean(String questionId, Integer pageNumber, Integer pageSize, String orderField, String orderDirection) {
        this.questionId = questionId;
        this.pageNumber = pageNumber;
        this.pageSize = pageSize;
        this.orderField = orderField;
        this.orderDirection = orderDirection;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getActionUserId() {
        return actionUserId;
    }

    public void setActionUserId(Integer actionUserId) {
        this.actionUserId = actionUserId;
    }

    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public Integer getActionContentType() {
        return actionContentType;
    }

    public void setActionContentType(Integer actionContentType) {
        this.actionContentType = actionContentType;
    }

    public Integer getActionContentUserId() {
        return actionContentUserId;
    }

    public void setActionContentUserId(Integer actionContentUserId) {
        this.actionContentUserId = actionContentUserId;
    }

    public Integer getActionResultContentId() {
        return actionResultContentId;
    }

    public void setActionResultContentId(Integer actionResultContentId) {
        this.actionResultContentId = actionResultContentId;
    }

    public String getAttentionuid() {
        return attentionuid;
    }

    public void setAttentionuid(String attentionuid) {
        this.attentionuid = attentionuid;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getTopicClassId() {
        return topicClassId;
    }

    public void setTopicClassId(Integer topicClassId) {
        this.topicClassId = topicClassId;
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

    public String getOrderField() {
        return orderField;
    }

    public void setOrderField(String orderField) {
        this.orderField = orderField;
    }

    public String getOrderDirection() {
        return orderDirection;
    }

    public void setOrderDirection(String orderDirection) {
        this.orderDirection = orderDirection;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }
}
