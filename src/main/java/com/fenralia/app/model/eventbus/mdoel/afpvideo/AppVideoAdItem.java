package com.fenralia.app.model.eventbus.mdoel.afpvideo;

/** An advert of a video (before, paused, after it): its picture and the link it opens. */
public class AppVideoAdItem {
    public String imageUrl;
    public String clickUrl;
    public String title;
    /** A video advert (else a picture). */
    public boolean isVideo;
    private boolean canClose;

    public boolean isCanClose() {
        return canClose;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }
}
