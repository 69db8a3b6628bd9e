package com.app.dahelifang.util;

import android.content.res.Resources;

/**
 * View measures the Q&A module's pages share with the app's tabs (the messages tab pads its top by the status bar).
 */
public class ViewUtils {
    /** The status bar's height in pixels, 0 where the system names none. */
    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
