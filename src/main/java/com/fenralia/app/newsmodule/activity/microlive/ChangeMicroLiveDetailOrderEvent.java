package com.fenralia.app.newsmodule.activity.microlive;

/** Posted when the live feed's order changes; data true is newest first. */
public class ChangeMicroLiveDetailOrderEvent {
    private Boolean data;

    public Boolean getData() { return data; }
    public void setData(Boolean data) { this.data = data; }
}
