/*
 * Converts between dp and pixels with the display density, and reports the screen size in pixels.
 */
package cn.priromex.tool;

import android.content.Context;

/** Sizes in dp and pixels, and the screen's size. */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * Adding 0.5 before the cast rounds to the nearest pixel: 10dp at density 2.75 gives 27.5 +
     * 0.5 = 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
