/*
 * Keeps a broadcast receiver registered from onCreate to onDestroy; the receiver downloads splash
 * resources in the background and records them in preferences. Each broadcast that carries a url
 * starts its own thread, so the downloads of several broadcasts may run at once. Results go
 * through save into AppSharePreference.
 */
package com.fenralia.app.reslib.service.global;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.fenralia.app.assembly.common.MD5Encoder;
import com.fenralia.app.assembly.service.UpdateDownloadService;
import com.fenralia.app.reslib.enums.NativeDataSaveKey;
import com.fenralia.app.reslib.shared.AppSharePreference;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The app's background service: on "AppGlobalBroadcast" it fetches what the splash asks for ahead of the next
 * start — code 1 the new splash image (then saved as the splash's url, SplashImage marking it cached), code 3
 * the start ad's audio (saved under advertAudio/ by the md5 of its url, the name kept as AdvertAudioMD5Name).
 */
public class AppGlobalService extends Service {
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            // A broadcast without "url" is ignored. A missing "code" reads as 0, which matches
            // neither branch, so nothing is fetched.
            final String url = intent.getStringExtra("url");
            final int code = intent.getIntExtra("code", 0);
            if (url == null) return;
            // Glide's get() blocks until the download ends and may not be called on the main
            // thread, where onReceive runs, so the work moves to a new thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (code == 1) {
                            Glide.with(getApplicationContext()).downloadOnly().load(url).submit().get();
                            // The url and the flag are saved only after the download returns. If
                            // it throws, the catch skips both and the stored values stay
                            // unchanged.
                            save(NativeDataSaveKey.SplashImageURL, url);
                            save(NativeDataSaveKey.SplashImage, true);
                        } else if (code == 3) {
                            File dir = new File(Environment.getExternalStorageDirectory(), "advertAudio");
                            dir.mkdirs();
                            String name = MD5Encoder.encode(url) + ".mp3";
                            UpdateDownloadService.download(url, new File(dir, name));
                            save(NativeDataSaveKey.AdvertAudioMD5Name, name);
                        }
                    } catch (Exception e) {
                        Log.e("AppGlobalService", "fetch failed: " + url, e);
                    }
                }
            }).start();
        }
    };

    /**
     * Writes a one-entry map into a preferences file that has the key's own name, e.g.
     * save(SplashImage, true) puts boolean true under SplashImage in the file SplashImage.
     */
    void save(String key, Object value) {
        Map<String, Object> map = new HashMap<>();
        map.put(key, value);
        AppSharePreference.saveData(key, map, this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // From Android 13 the receiver is registered as not exported, so broadcasts from other
        // apps do not reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, new IntentFilter("AppGlobalBroadcast"), Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, new IntentFilter("AppGlobalBroadcast"));
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
