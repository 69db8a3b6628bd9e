/*
 * Tells whether screen width in dp reaches 600; 1200 px at density 2.0 gives exactly 600, which
 * counts as true.
 */
package com.fenralia.app.nestrefresh.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtil {
    private DisplayUtil() {
    }
    public static boolean isOver600dp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float dpWidth = dm.widthPixels / dm.density;
        return dpWidth >= 600;
    }
}
