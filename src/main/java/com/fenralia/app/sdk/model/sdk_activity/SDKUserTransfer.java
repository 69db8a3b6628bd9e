package com.fenralia.app.sdk.model.sdk_activity;

import android.util.Log;

/**
 * The user handed to the third-party (MoreFun) pages: signing out ends it there too. No such SDK
 * is part of this build, so there is no session to end.
 */
public class SDKUserTransfer {
    public static void mofunLoginOut() {
        Log.i("SDKUserTransfer", "no MoreFun session to sign out of");
    }
}
