/*
 * Starts a background download into the app's files directory unless that file already exists.
 */
package com.fenralia.app.asr;

import android.content.Context;
import android.util.Log;

import com.fenralia.app.assembly.service.UpdateDownloadService;

import java.io.File;

/** Fetches the voice helper's data file (from the app configuration) into the app's files, once. */
public class BsgDownload {
    public static final String FILE_NAME = "bsg.dat";

    public static void downloadBsg(final String url, final Context context) {
        final File file = new File(context.getFilesDir(), FILE_NAME);
        // Existence alone decides: once the file is present, this returns without fetching.
        if (file.exists()) return;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UpdateDownloadService.download(url, file);
                } catch (Exception e) {
                    // Deleting on failure keeps the existence check from skipping the next
                    // attempt.
                    file.delete();
                    Log.e("BsgDownload", "download failed: " + url, e);
                }
            }
        }).start();
    }
}
