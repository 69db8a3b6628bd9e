// Stand-in for ShareSDK's MobSDK (not the real library): the real one finds the application by itself when the
// process starts; this one asks the platform for it.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
