/*
 * Holds one page of replies to a comment: a boxed total, which stays null until set, and the reply
 * items, typed as ReplyBean's nested ReplyListBean so both beans share one item type.
 */
package com.app.dahelifang.bean;

import java.util.List;

/**
 * A page of the replies to one comment.
 */
public class ReplyDetailBean {
    private Integer total;
    private List<ReplyBean.PageRecordsBean.ReplyListBean> pageRecords;

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public List<ReplyBean.PageRecordsBean.ReplyListBean> getPageRecords() {
        return pageRecords;
    }

    public void setPageRecords(List<ReplyBean.PageRecordsBean.ReplyListBean> pageRecords) {
        this.pageRecords = pageRecords;
    }
}
