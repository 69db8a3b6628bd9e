/*
 * Converts between dp and px by the screen density, rounding to nearest: 10 dp at density 2.75
 * gives 28.
 */
package com.utils;

import android.content.Context;

/**
 * Conversions between dp and px.
 */
public class DisplayUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
