package com.fenralia.app.newsmodule.activity.microlive;

/** Posted to the live feed's video rows: data true stops and releases them, false pauses. */
public class MicroLiveDetailItemVideoPlayEvent {
    private Boolean data;

    public Boolean getData() { return data; }
    public void setData(Boolean data) { this.data = data; }
}
