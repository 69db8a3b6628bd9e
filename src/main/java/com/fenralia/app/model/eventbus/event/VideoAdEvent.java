package com.fenralia.app.model.eventbus.event;

/** The EventBus message of a video article's adverts: the pause and end adverts found, tagged with the asker's mark. */
public class VideoAdEvent<T> {
    public static final String PauseAd = "PauseAd";
    public static final String EndAd = "EndAd";
    private final Object type;
    private T data;
    public Object mark;

    public VideoAdEvent(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
