package com.fenralia.app.newsmodule.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/** Links to the city's free wifi (zhsdwifi:// addresses): they open the device's wifi settings. */
public class ZhsdWifiUtil {
    static final String WIFI_SCHEME = "zhsdwifi://";

    public static boolean isWifiItem(String url) {
        return url != null && url.startsWith(WIFI_SCHEME);
    }

    public static void wifiSomething(Context context, String url) {
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (RuntimeException ignored) {
        }
    }
}
