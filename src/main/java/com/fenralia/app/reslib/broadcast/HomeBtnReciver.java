package com.fenralia.app.reslib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/** Told when the system dialogs close (the home or recent-apps key): notes the key that was pressed. */
public class HomeBtnReciver extends BroadcastReceiver {
    public static String lastReason;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(intent.getAction())) {
            lastReason = intent.getStringExtra("reason");
            Log.d("HomeBtnReciver", "system dialogs closed: " + lastReason);
        }
    }
}
