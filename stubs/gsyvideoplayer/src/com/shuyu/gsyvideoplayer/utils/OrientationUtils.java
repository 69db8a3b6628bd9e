// Stand-in for GSYVideoPlayer (not the real library): rotation following the device for one player (no sensor here).
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class OrientationUtils {
    private final Activity activity;
    private boolean enable = true;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        this.activity = activity;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** Turns to landscape or back to portrait by hand. */
    public void resolveByClick() {
    }

    /** Back to portrait; 0: no rotation was under way. */
    public int backToProtVideo() {
        return 0;
    }

    public void releaseListener() {
    }
}
