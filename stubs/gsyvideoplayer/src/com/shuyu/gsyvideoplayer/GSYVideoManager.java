// Stand-in for GSYVideoPlayer (not the real library): the one playing video's state (position, tag, playing), no playback.
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();
    private int playPosition = -22;
    private String playTag = "";
    private boolean playing;
    private Object lastListener;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    /** Stops every video: nothing plays afterwards. */
    public static void releaseAllVideos() {
        INSTANCE.stop();
    }

    public static void onPause() {
        INSTANCE.playing = false;
    }

    public static void onResume() {
    }

    /** Leaves full screen; false where nothing was full screen (always here: no player goes full screen). */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public static boolean isFullState(Activity activity) {
        return false;
    }

    public int getPlayPosition() {
        return playPosition;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void enableRawPlay(Context context) {
    }

    public void setLastListener(Object listener) {
        lastListener = listener;
    }

    public void stop() {
        playing = false;
        playPosition = -22;
        playTag = "";
        lastListener = null;
    }

    /** Where the playing video is, in ms: nothing plays here, so it never moves from the start. */
    public long getCurrentPosition() {
        return 0;
    }
}
