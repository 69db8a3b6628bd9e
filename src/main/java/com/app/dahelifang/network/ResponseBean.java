package com.app.dahelifang.network;

/**
 * The envelope of a Q&A server answer: state ("200" is success), message, and data as JSON text.
 */
public class ResponseBean {
    private String state;
    private String message;
    private String data;
    private boolean success = true;
    private boolean cache;

    public ResponseBean() {
    }

    public ResponseBean(String state, String message, String data) {
        this.state = state;
        this.message = message;
        this.data = data;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /** Whether this answer came from the local cache rather than the server. */
    public boolean getCache() {
        return cache;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }
}
