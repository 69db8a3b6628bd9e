/*
 * onStartCommand hands the download to a new background thread and returns at once. On success it
 * sends ACTION_UPDATE_READY through LocalBroadcastManager, with the bean under ACTION_GET_CONTENT
 * and the file's Uri under ACTION_ATTACH_DATA. The service stops itself with its startId after
 * success and after failure alike, and stops at once when no bean or URL is given.
 */
package com.fenralia.app.newsmodule.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenralia.app.assembly.service.UpdateDownloadService;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.model.PgyerUpdateBean;

import java.io.File;
import java.io.IOException;

/**
 * Downloads the version the update check found (the PgyerUpdateBean under GET_CONTENT) to
 * FileUtil.FILEAPK/update.apk, then hands the bean and the file back to the home screen's update receiver.
 */
public class UpdateService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final PgyerUpdateBean bean = intent == null ? null : (PgyerUpdateBean) intent.getParcelableExtra(Intent.ACTION_GET_CONTENT);
        // With no bean or no download URL there is nothing to fetch, so this start request ends
        // here.
        if (bean == null || bean.getDownloadURL() == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The download always goes to this one fixed path.
                File apk = new File(FileUtil.FILEAPK, "update.apk");
                try {
                    UpdateDownloadService.download(bean.getDownloadURL(), apk);
                    Intent done = new Intent(UpdateDownloadService.ACTION_UPDATE_READY);
                    done.putExtra(Intent.ACTION_GET_CONTENT, bean);
                    done.putExtra(Intent.ACTION_ATTACH_DATA, Uri.fromFile(apk));
                    LocalBroadcastManager.getInstance(UpdateService.this).sendBroadcast(done);
                } catch (IOException e) {
                    // A failed download is only logged; no broadcast is sent, so the receiver
                    // hears nothing.
                    Log.e("UpdateService", "download failed", e);
                }
                // stopSelf(startId) stops the service only if no newer start request has arrived,
                // so a later download keeps it alive.
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
