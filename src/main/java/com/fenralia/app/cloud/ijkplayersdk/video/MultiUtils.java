package com.fenralia.app.cloud.ijkplayersdk.video;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/** The list players' broadcasts: leave the full screen, close the player; and whether a list player is full screen. */
public class MultiUtils {
    public static final String outFullbord = "com.fenralia.app.multi.outFullbord";
    public static final String closeThe = "com.fenralia.app.multi.closeThe";
    public static boolean isFull = false;

    public static void sendClosePlayerBrode(Context context) {
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(closeThe));
    }
}
