package com.fenralia.app.assembly.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App and device facts as text: the app's version, the sign-up channel, the network state.
 */
public class StringUtils {
    /** what 1: the version name, 2: the version code, else the package name. */
    public static String getAppInfo(Context context, int what) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (what == 1) return String.valueOf(pi.versionName);
            if (what == 2) return String.valueOf(pi.versionCode);
            return pi.packageName;
        } catch (Exception e) {
            return "";
        }
    }

    /** The sign-up channel reported for a sign-in platform ("qq", "wechat", "weibo"; otherwise the phone). */
    public static String getRegisterChannel(String platform) {
        if (platform == null || platform.isEmpty()) return "phone";
        return platform;
    }

    /** No hardware address is read; a fixed placeholder stands for it. */
    public static String getMacAdress(Context context) {
        return "02:00:00:00:00:00";
    }

    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String loadResString(Context context, int resId) {
        return context.getString(resId);
    }
}
