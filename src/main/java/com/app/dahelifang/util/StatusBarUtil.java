package com.app.dahelifang.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * The status bar of the Q&A screens.
 */
public class StatusBarUtil {
    /** Dark icons on a light status bar. */
    public static void setLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        return Util.getStatusBarHeight(context);
    }
}
