package com.fenralia.app.assembly.util;

import android.Manifest;
import android.content.Context;

/**
 * The permissions the app asks for: none that the start cannot go without, the location ones it
 * would like.
 */
public class AppfactoryPermissionUtils {

    public static String[] getSplashMustPermissions(Context context) {
        return new String[0];
    }

    public static String[] getSplashNormalPermissions(Context context) {
        return getLocationPermissions();
    }

    public static String[] getLocationPermissions() {
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }
}
