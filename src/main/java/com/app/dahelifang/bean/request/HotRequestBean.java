/*
 * Small request holder for the hot-question list: the caller's user, session and device ids, a
 * target type, and a page number and size. Every field starts null and is only stored and
 * returned, with no checks.
 */
package com.app.dahelifang.bean.request;

/**
 * A request body for the hot-question list.
 */
public class HotRequestBean {
    private String user_id;
    private String session_id;
    private String device_id;
    /**
     * targetType is an Integer here, whereas HomeRequestBean keeps its target type as a String.
     */
    private Integer targetType;
    private Integer pageNumber;
    private Integer pageSize;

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

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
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
}
