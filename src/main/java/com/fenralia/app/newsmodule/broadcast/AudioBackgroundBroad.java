package com.fenralia.app.newsmodule.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The audio player's "ShowAction" / "HideAction" (show or hide the floating player), handed to its handler. */
public class AudioBackgroundBroad extends BroadcastReceiver {
    public AudioBackgroudHandle handle;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (handle != null) {
            handle.handleAudioAction(intent);
        }
    }

    public interface AudioBackgroudHandle {
        void handleAudioAction(Intent intent);
    }
}
