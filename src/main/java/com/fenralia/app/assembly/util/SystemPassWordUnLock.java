/*
 * Starts the device's credential confirmation screen for a result under REQUEST_CODE, which the
 * caller's onActivityResult must match. If there is no keyguard service or no secure lock, nothing
 * is started and no result arrives.
 */
package com.fenralia.app.assembly.util;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;

/**
 * The app lock's password check: the device's own lock screen, when it has one.
 */
public class SystemPassWordUnLock {
    public static final int REQUEST_CODE = 0x51;
    private final KeyguardManager keyguard;

    public SystemPassWordUnLock(Context context) {
        keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
    }

    public void showAuthenticationScreen(Activity activity) {
        Intent intent = keyguard == null ? null : keyguard.createConfirmDeviceCredentialIntent(null, null);
        if (intent != null) activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
