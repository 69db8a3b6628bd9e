package com.fenralia.app.newsmodule.utils;

import android.app.Activity;

import java.util.Map;
import java.util.WeakHashMap;

/** Whether the paid content a page shows has been bought (the page's copy and share follow it). */
public class AppfacBuyEnableUtils {
    private static final Map<Activity, Boolean> bought = new WeakHashMap<>();

    public static void refresh(Activity activity, boolean isBought) {
        if (activity == null) return;
        synchronized (bought) {
            bought.put(activity, isBought);
        }
    }

    public static boolean isBought(Activity activity) {
        synchronized (bought) {
            Boolean b = bought.get(activity);
            return b != null && b;
        }
    }
}
