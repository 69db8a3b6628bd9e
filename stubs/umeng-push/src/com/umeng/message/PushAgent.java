/* Stand-in for Umeng Push (not the real library; the real one needs its push channel services and device registration):
   the device is never registered, so its id is empty. */
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        return instance;
    }

    public void onAppStart() { }

    public String getRegistrationId() { return ""; }
}
