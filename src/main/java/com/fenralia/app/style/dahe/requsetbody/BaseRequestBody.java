package com.fenralia.app.style.dahe.requsetbody;

/**
 * The paging fields every list request of the Q&A API carries.
 */
public class BaseRequestBody {
    public int pageNumber = 1;//页码
    public int pageSize = 10;//每页记录数

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }
}
