/* Stand-in for EasyFloat (not the real library): floating views kept by tag, shown as the calls ask; no window overlay is drawn. */
package com.lzf.easyfloat.permission;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.lzf.easyfloat.interfaces.OnPermissionResult;

public class PermissionUtils {
    /** Whether the app may draw over other apps (the overlay permission). */
    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /** The permission is not asked for here: the caller hears the current state. */
    public static void requestPermission(Activity activity, OnPermissionResult result) {
        result.permissionResult(checkPermission(activity));
    }
}
