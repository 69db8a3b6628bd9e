package com.galvedex.news.ui.tab.live;

import android.util.Log;

/**
 * Polls every five seconds on a background thread and asks the live room activity to refresh its
 * visible tab.
 */
public class LiveSyncHelper {

    private static LiveSyncHelper instance;
    private static final long INTERVAL_TIME = 5000;
    public final static String tag = "LiveSyncHelper";

    private LiveRoomActivity activity;

    private SyncThread syncThread;

    private LiveSyncHelper(LiveRoomActivity activity) {
        this.activity = activity;
    }

    /**
     * The latest caller's activity is kept; later callers get the same object with their activity.
     */
    public static LiveSyncHelper getInstance(LiveRoomActivity activity) {
        if (instance == null) {
            instance = new LiveSyncHelper(activity);
        }
        instance.activity = activity;
        return instance;
    }

    public void start() {
        // A running thread is left alone. A new one is made only if none exists or the old one was
        // interrupted or has ended.
        if (syncThread == null || syncThread.isInterrupted() || !syncThread.isAlive()) {
            syncThread = new SyncThread();
            syncThread.setPriority(Thread.NORM_PRIORITY);
            syncThread.start();
        }
    }

    public void release() {
        if (syncThread != null) {
            syncThread.interrupt();
        }
    }

    private class SyncThread extends Thread {

        @Override
        public void run() {
            try {
                // An interrupt during sleep is restored by interrupt(), which ends the loop. The
                // update after it still runs once more.
                while (!isInterrupted()) {
                    try {
                        Thread.sleep(INTERVAL_TIME);
                    } catch (Exception e) {
                        Log.e(tag, e.getMessage());
                        interrupt();
                    }
                    activity.updateTabContent();
                }
            } catch (Exception e) {
                Log.e(tag, e.getMessage());
                interrupt();
            }
        }

    }

}
