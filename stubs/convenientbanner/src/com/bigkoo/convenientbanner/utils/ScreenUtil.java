/* Stand-in for ConvenientBanner (not the real library): pages of holders in a view pager that turns on a timer. */
package com.bigkoo.convenientbanner.utils;

import android.content.Context;

public class ScreenUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
