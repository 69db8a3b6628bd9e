package com.fenralia.app.assembly.app;

import android.app.Application;
import android.content.res.Configuration;
import android.graphics.Typeface;

/**
 * The application-wide work that the app module does for the shared modules (set by the Application).
 */
public class AppDoSomething {
    public static DoSomenThing doSomething;

    public interface DoSomenThing {
        void initMust(Application app);

        void initNormal();

        void onConfigurationChanged(Configuration newConfig);

        void onTerminate();

        Application getApp();

        Typeface getJianxiTitleFont();

        Typeface getFontFace();
    }
}
