package com.fenralia.app.assembly.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenralia.app.assembly.util.Utility;

/** On a connectivity change (or a "NetStatusCheck" asked for), tells its handler whether the network can be reached. */
public class NetStatusBroadcast extends BroadcastReceiver {
    public NetStatusHandle handle;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (handle != null) {
            handle.netstatusChange(Utility.netstatusOk(context));
        }
    }

    public interface NetStatusHandle {
        void netstatusChange(boolean reachApi);
    }
}
