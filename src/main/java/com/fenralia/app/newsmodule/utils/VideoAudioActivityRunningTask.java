package com.fenralia.app.newsmodule.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The open video and audio article screens: a new one closes those before it, so one plays at a time. */
public class VideoAudioActivityRunningTask {
    public static final List<Activity> VideoActivity = new ArrayList<>();

    public static void clearAllVideoTask() {
        for (Activity a : new ArrayList<>(VideoActivity)) {
            if (!a.isFinishing()) a.finish();
        }
        VideoActivity.clear();
    }
}
