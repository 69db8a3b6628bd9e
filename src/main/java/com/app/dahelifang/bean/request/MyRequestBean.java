/*
 * Mutable holder used both as a request body for follow, list and user-page calls and as the page
 * that comes back, since it carries pageRecords beside the query fields. Every field is a String,
 * boxed number or list that stays null until set, and each getter returns exactly what its setter
 * stored. Fields are not linked: page and pageNumber, or attentioneduid and attentioneduids, are
 * kept apart, so code that reads one must fill that same one.
 */
package com.app.dahelifang.bean.request;

import java.util.List;

/**
 * A request body of the Q&A server (follows, lists, user pages), and the page of records it answers with.
 */
public class MyRequestBean {
    /**
     * The attention fields are all Strings; the single and plural followed-user fields are
     * separate, and nothing here splits or joins a value between them.
     */
    private String attentionuid;
    private String attentioneduid;
    private String attentioneduids;
    private String userId;
    private Integer actionUserId;
    private Integer actionType;
    /**
     * actionContentId is a String while the other action ids in this class are Integers.
     */
    private String actionContentId;
    private Integer actionContentUserId;
    private Integer actionContentType;
    private Integer actionResultContentId;
    private Integer answerId;
    private String authorId;
    private String type;
    private Integer userType;
    /**
     * isCancel is a boxed Boolean, so null, true and false are three distinct states; its
     * accessors are getIsCancel and setIsCancel.
     */
    private Boolean isCancel;
    /**
     * page and pageNumber are two separate Integers; setting one leaves the other null.
     */
    private Integer page;
    private Integer pageNumber;
    private Integer pageSize;
    private String orderField;
    private String orderDirection;
    /**
     * pageRecords is typed List<Object>, so its items carry no element type and a reader must cast
     * or convert each one; null and an empty list are distinct states.
     */
    private List<Object> pageRecords;
    private String searchName;
    /**
     * isInvite is an Integer rather than a Boolean, so any integer or null may be stored, and this
     * class gives no meaning to its values.
     */
    private Integer isInvite;
    private String questionId;

    public String getAttentionuid() {
        return attentionuid;
    }

    public void setAttentionuid(String attentionuid) {
        this.attentionuid = attentionuid;
    }

    public String getAttentioneduid() {
        return attentioneduid;
    }

    public void setAttentioneduid(String attentioneduid) {
        this.attentioneduid = attentioneduid;
    }

    public String getAttentioneduids() {
        return attentioneduids;
    }

    public void setAttentioneduids(String attentioneduids) {
        this.attentioneduids = attentioneduids;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getActionContentId() {
        return actionContentId;
    }

    public void setActionContentId(String actionContentId) {
        this.actionContentId = actionContentId;
    }

    public Integer getActionContentUserId() {
        return actionContentUserId;
    }

    public void setActionContentUserId(Integer actionContentUserId) {
        this.actionContentUserId = actionContentUserId;
    }

    public Integer getActionContentType() {
        return actionContentType;
    }

    public void setActionContentType(Integer actionContentType) {
        this.actionContentType = actionContentType;
    }

    public Integer getActionResultContentId() {
        return actionResultContentId;
    }

    public void setActionResultContentId(Integer actionResultContentId) {
        this.actionResultContentId = actionResultContentId;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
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

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Boolean getIsCancel() {
        return isCancel;
    }

    public void setIsCancel(Boolean isCancel) {
        this.isCancel = isCancel;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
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

    public List<Object> getPageRecords() {
        return pageRecords;
    }

    /**
     * The list is stored as passed, so later changes the caller makes to it show through
     * getPageRecords.
     */
    public void setPageRecords(List<Object> pageRecords) {
        this.pageRecords = pageRecords;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public Integer getIsInvite() {
        return isInvite;
    }

    public void setIsInvite(Integer isInvite) {
        this.isInvite = isInvite;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }
}
