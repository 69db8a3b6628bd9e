/*
 * Checks each permission and reports the combined result to the consumer synchronously. Any
 * request for missing permissions is only started here, so the consumer already gets false. The
 * user's answer reaches the activity's onRequestPermissionsResult under REQUEST_CODE.
 */
package com.fenralia.app.newsmodule.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.functions.Consumer;

/** Runs an action that needs permissions: told true when all are granted, else false (and they are asked for). */
public class AppPermissionUtils {
    public static final int REQUEST_CODE = 0x51;

    public static void doAuthPermissionCall(Activity activity, Consumer<Boolean> consumer, String[] permissions, boolean askIfMissing) {
        // With a null activity or array nothing happens and the consumer is not called.
        if (activity == null || permissions == null) return;
        boolean all = true;
        // The loop stops at the first missing permission; an empty array gives true.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                all = false;
                break;
            }
        }
        if (!all && askIfMissing) ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
        try {
            consumer.accept(all);
        } catch (Exception e) {
            // Consumer.accept declares Exception, so it is rethrown unchecked.
            throw new RuntimeException(e);
        }
    }
}
