// Stand-in for Android-uix (not the real library): keeps the application the dialogs use.
package me.shouheng.uix.common;

import android.app.Application;

public final class UIX {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
