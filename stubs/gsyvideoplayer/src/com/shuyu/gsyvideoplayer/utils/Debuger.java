// Stand-in for GSYVideoPlayer (not the real library): its debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
    public static void printfLog(String log) {
        Log.d("GSYVideo", log);
    }
}
