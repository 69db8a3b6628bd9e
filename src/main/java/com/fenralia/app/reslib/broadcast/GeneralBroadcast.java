package com.fenralia.app.reslib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Hands the actions it is registered for (menu opening and closing, ...) to its handler. */
public class GeneralBroadcast extends BroadcastReceiver {
    public BroadcastReciveHandle handle;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (handle != null) {
            handle.broadcastRecivehandle(intent);
        }
    }

    public interface BroadcastReciveHandle {
        void broadcastRecivehandle(Intent intent);
    }
}
