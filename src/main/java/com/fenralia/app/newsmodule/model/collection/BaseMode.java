package com.fenralia.app.newsmodule.model.collection;

/** The envelope of the collection calls: whether it worked, and the message. */
public class BaseMode {
    private boolean state;
    private String message;

    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
