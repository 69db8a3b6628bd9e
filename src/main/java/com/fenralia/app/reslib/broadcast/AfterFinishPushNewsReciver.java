package com.fenralia.app.reslib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** "FINISH_PUSHNEWS": a news screen opened from a push was closed; its handler decides whether to start the app. */
public class AfterFinishPushNewsReciver extends BroadcastReceiver {
    public FinishReadHandle finishReadHandle;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (finishReadHandle != null) {
            finishReadHandle.finishReadNews(context);
        }
    }

    public interface FinishReadHandle {
        void finishReadNews(Context context);
    }
}
