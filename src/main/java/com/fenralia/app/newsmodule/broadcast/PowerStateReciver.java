package com.fenralia.app.newsmodule.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the last power broadcast seen (charger connected or not) for the page playing media. */
public class PowerStateReciver extends BroadcastReceiver {
    private String state;

    @Override
    public void onReceive(Context context, Intent intent) {
        state = intent == null ? null : intent.getAction();
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
