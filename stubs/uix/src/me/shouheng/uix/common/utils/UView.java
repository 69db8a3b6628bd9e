// Stand-in for Android-uix (not the real library): view size helpers.
package me.shouheng.uix.common.utils;

import android.content.res.Resources;

public final class UView {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
