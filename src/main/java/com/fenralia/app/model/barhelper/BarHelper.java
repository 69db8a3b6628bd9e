/*
 * Probes the MIUI, Flyme and Android M helpers in that order for one that can switch the status
 * bar to light mode, and returns a type constant for it. Callers later pass that constant to
 * statusBarLightMode or statusBarDarkMode to toggle the icons through the same mechanism. It also
 * exposes the device model, manufacturer and SDK level, each logged under the tag test.
 */
package com.fenralia.app.model.barhelper;

import android.app.Activity;
import android.os.Build;
import android.util.Log;

import androidx.annotation.IntDef;

import com.fenralia.app.utils.StatusBarProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BarHelper {

    public static final int OTHER = -1;
    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_M = 3;

    public static int statusBarLightMode(Activity activity) {
        // Stays 0 below API 19 or when no helper succeeds; 0 matches none of the type constants,
        // so statusBarMode then does nothing.
        int result = 0;
        int androidVersionSDK = Build.VERSION.SDK_INT;
        if (androidVersionSDK >= 19) {
            // The probe itself turns light mode on, and the first helper that succeeds ends the
            // chain.
            if (new MIUIHelper().setStatusBarLightMode(activity, true)) {
                result = MIUI;
            } else if (new FlymeHelper().setStatusBarLightMode(activity, true)) {
                result = FLYME;
            } else if (new AndroidMHelper().setStatusBarLightMode(activity, true)) {
                result = ANDROID_M;
            }
        }
        return result;
    }

    public static void statusBarLightMode(Activity activity,int statusBarType) {
        statusBarMode(activity,statusBarType,true);
    }

    public static void statusBarDarkMode(Activity activity,int statusBarType) {
        statusBarMode(activity,statusBarType,false);
    }


    private static void statusBarMode(Activity activity, int statusBarType,boolean isLaightMode) {

        if (statusBarType == BarHelper.MIUI) {
            new MIUIHelper().setStatusBarLightMode(activity, isLaightMode);
        } else if (statusBarType == BarHelper.FLYME) {
            // The Flyme branch goes through StatusBarProxy rather than FlymeHelper, and sets both
            // the immersed window and the dark icon flag from the same value.
            StatusBarProxy .setImmersedWindow(activity.getWindow(), isLaightMode);
            StatusBarProxy .setStatusBarDarkIcon(activity.getWindow(), isLaightMode);
        }else if (statusBarType==BarHelper.ANDROID_M){
            new AndroidMHelper().setStatusBarLightMode(activity,isLaightMode);
        }


    }

    /**
     * SOURCE retention: checked by lint where applied, and gone at runtime.
     */
    @IntDef({MIUI, FLYME, ANDROID_M, OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemType {

    }

    /**
     * Android 获取当前设备平台型号 方法
     */
    public static String getAndroidModel() {
        String model = android.os.Build.MODEL;
        Log.i("test", "android.os.Build.MODEL" + model);
        return model;
    }

    /**
     * Android 获取当前设备平台 厂商 方法
     */
    public static String getAndroidOf() {
        String providences = android.os.Build.MANUFACTURER;
        Log.i("test", "android.os.Build.MANUFACTURER" + providences);
        return providences;
    }

    /**
     * Android 获取当前平台版本号 方法
     */
    public static int getAndroidSDKVersion() {
        int version = 0;
        try {
            version = Integer.valueOf(android.os.Build.VERSION.SDK_INT);
            Log.i("test", "android version:" + version);
        } catch (NumberFormatException e) {
        }
        return version;
    }

}
