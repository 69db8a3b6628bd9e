package com.fenralia.app.newsmodule.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The app's download service, started with the app; the start names no download, so it stops again. */
public class DownloadManagers extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
