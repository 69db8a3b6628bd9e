package com.fenralia.app.utils;

import android.util.Log;

/** The advert statistics (an advert shown, an advert tapped). No advert service is reached: each is logged. */
public class AfpStaticsUtils {
    public static void clickStatics(Object ad) {
        Log.i("AfpStatics", "click " + ad);
    }

    public static void showStatics(Object ad) {
        Log.i("AfpStatics", "show " + ad);
    }
}
