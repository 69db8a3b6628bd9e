package cn.priromex.module.base;

import java.io.Serializable;

/**
 * The envelope of every answer of the app's servers: a status code (0 is success), a message, the page
 * that was asked for, the number of items on it (pageSize) and in all (count), and the server's time.
 */
public class BaseData implements Serializable {

    private int statusCode;
    private int page;
    private int pageSize;
    private int count;
    private String message;
    private long timestamp;

    public BaseData() {
    }

    public BaseData(int statusCode, int page, int pageSize, int count, String message) {
        this.statusCode = statusCode;
        this.page = page;
        this.pageSize = pageSize;
        this.count = count;
        this.message = message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
