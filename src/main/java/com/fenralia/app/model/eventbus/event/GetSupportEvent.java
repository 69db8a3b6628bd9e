package com.fenralia.app.model.eventbus.event;

/** The EventBus message of whether an article is liked: asked (Invoke) or answered (Result, data the answer). */
public class GetSupportEvent {
    public static final String Invoke = "Invoke";
    public static final String Result = "Result";
    private final Object type;
    private Object data;
    /** The article and user asked about, and the asker's mark for the answer. */
    public String articleId;
    public String userId;
    public Object timeStamp;
    /** The answer: 1 liked, 0 not, -1 unknown. */
    public int isSupport = -1;

    public GetSupportEvent(Object type) {
        this.type = type;
    }

    public Object getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
