package com.fenralia.app.model.eventbus.event;

/** The EventBus message of an article's advert: asked (INVOKE_DETAIL, data the slot id) or found (RESULT_DETAIL). */
public class AdEvent<T> {
    public enum AdEventType {
        INVOKE_DETAIL, RESULT_DETAIL
    }

    private final AdEventType type;
    private T data;
    /** The asker's mark (a page's time stamp), carried from the request to its result. */
    public Object otherData;

    public AdEvent(AdEventType type, T data) {
        this.type = type;
        this.data = data;
    }

    public AdEventType getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
