package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of a user's records (answers, questions, favourites, history) as the Q&A server answers it.
 */
public class UserDataRootBean {
    private Integer total;
    private Integer pageNumber;
    private Integer pageSize;
    private List<Object> pageRecords;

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

    public List<Object> getPageRecords() {
        return pageRecords;
    }

    public void setPageRecords(List<Object> pageRecords) {
        this.pageRecords = pageRecords;
    }

    /** The number of records on this page. */
    public int size() {
        return pageRecords == null ? 0 : pageRecords.size();
    }
}
