// Stand-in for AppUpdate (azhon) (not the real library): only ScreenUtil, the screen's width in pixels.
package com.azhon.appupdate.utils;

import android.content.Context;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
