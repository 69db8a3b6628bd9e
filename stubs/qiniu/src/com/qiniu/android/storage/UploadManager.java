/* Stand-in for the Qiniu cloud storage SDK (not the real library): the real UploadManager sends the data to
 * Qiniu's own upload hosts, found through its fixed zone query, which can't be had here. This one keeps the
 * uploaded data in a local bucket folder (the system property qiniu.store, else <tmp>/qiniu) under its key and
 * answers as the service does: the key and the data's hash, or the invalid-token error for a missing token.
 */
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.security.MessageDigest;

public final class UploadManager {

    public UploadManager() {
    }

    /** The folder that keeps the uploaded files by key. */
    public static File bucket() {
        return new File(System.getProperty("qiniu.store", new File(System.getProperty("java.io.tmpdir"), "qiniu").getPath()));
    }

    public void put(final File file, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                try {
                    data = Files.readAllBytes(file.toPath());
                } catch (IOException e) {
                    answer(handler, key, new ResponseInfo(-3, "file read error: " + e.getMessage()), null);
                    return;
                }
                store(data, key, token, handler);
            }
        }).start();
    }

    public void put(final byte[] data, final String key, final String token, final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                store(data, key, token, handler);
            }
        }).start();
    }

    private static void store(byte[] data, String key, String token, UpCompletionHandler handler) {
        if (token == null || token.isEmpty()) {
            answer(handler, key, new ResponseInfo(ResponseInfo.InvalidToken, "invalid token"), null);
            return;
        }
        try {
            String hash = hash(data);
            String name = key == null ? hash : key;
            File target = new File(bucket(), name);
            target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                out.write(data);
            }
            JSONObject response = new JSONObject().put("key", name).put("hash", hash);
            answer(handler, name, new ResponseInfo(200, null), response);
        } catch (Exception e) {
            answer(handler, key, new ResponseInfo(-1, e.getMessage()), null);
        }
    }

    private static String hash(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static void answer(final UpCompletionHandler handler, final String key, final ResponseInfo info, final JSONObject response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }
}
