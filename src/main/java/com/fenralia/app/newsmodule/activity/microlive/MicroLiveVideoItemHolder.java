package com.fenralia.app.newsmodule.activity.microlive;

/** The feed's video rows share one handler knowing which row was tapped to play. */
public class MicroLiveVideoItemHolder {
    public static final VideoHandler videoHandler = new VideoHandler();

    public static class VideoHandler {
        public int currentClickIndex = -1;
    }
}
