package com.fenralia.app.model.eventbus.event;

/** The EventBus message of a video article's detail: asked (GetDetail, data the request) or answered (ResultDetail). */
public class VideoDetailEvent<T, D> {
    public static final String GetDetail = "GetDetail";
    public static final String ResultDetail = "ResultDetail";
    private Object type;
    private D data;
    /** The adverts found with the detail. */
    public T adData;

    public VideoDetailEvent(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public D getData() {
        return data;
    }

    public void setData(D data) {
        this.data = data;
    }
}
