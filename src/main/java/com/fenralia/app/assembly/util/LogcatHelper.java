package com.fenralia.app.assembly.util;

import android.content.Context;

/**
 * Saving the app's log to a file while the start screen runs. No log file is written here: start and stop only
 * mark the span.
 */
public class LogcatHelper {
    private static LogcatHelper instance;
    private boolean running;

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) instance = new LogcatHelper();
        return instance;
    }

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }
}
