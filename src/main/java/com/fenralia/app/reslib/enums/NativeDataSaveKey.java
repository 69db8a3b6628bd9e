package com.fenralia.app.reslib.enums;

import android.content.Context;

/**
 * The names of the preference files the start screen keeps its data in (launch image, advert, guide seen).
 * generatePkgValue prefixes them with the package name.
 */
public class NativeDataSaveKey {
    public static String SplashImage = "SplashImage";
    public static String SplashImageURL = "SplashImageURL";
    public static String AdvertImageURL = "AdvertImageURL";
    public static String AdvertAudioMD5Name = "AdvertAudioMD5Name";
    public static String GuideImageLooked = "GuideImageLooked";
    private static boolean generated;

    public static synchronized void generatePkgValue(Context context) {
        if (generated) return;
        generated = true;
        String p = context.getPackageName() + ".";
        SplashImage = p + SplashImage;
        SplashImageURL = p + SplashImageURL;
        AdvertImageURL = p + AdvertImageURL;
        AdvertAudioMD5Name = p + AdvertAudioMD5Name;
        GuideImageLooked = p + GuideImageLooked;
    }
}
