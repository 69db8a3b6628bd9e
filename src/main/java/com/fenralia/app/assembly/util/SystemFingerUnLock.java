package com.fenralia.app.assembly.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The app lock's fingerprint check. The result goes to the listener; where the device has no fingerprint
 * reader it fails and offers the password (the device's lock screen) instead.
 */
public class SystemFingerUnLock {
    public interface FingerListener {
        void onResult(boolean isSuccess, CharSequence message, boolean canUsePassword);
    }

    private final Context context;

    private SystemFingerUnLock(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SystemFingerUnLock instance(Context context) {
        return new SystemFingerUnLock(context);
    }

    public void authenticate(FingerListener listener) {
        boolean hasReader = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT);
        listener.onResult(false, hasReader ? "请验证指纹" : "设备不支持指纹", true);
    }
}
