/*
 * Records app usage events as Log.i lines under one tag. initDataCollect stores the app id, and
 * onAppInitEvent prints it later, so the id prints as null unless init ran first. The other
 * methods only write a line made of their arguments or fixed text.
 */
package com.fenralia.datacollect.collect;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * The app's usage events (start, sign-up, pages opened and closed, page heartbeats). No statistics service is
 * reached: each event is written to the log under the tag "DataCollect".
 */
public class DataCollectRequest {
    private static final String TAG = "DataCollect";
    /**
     * Set only by initDataCollect and null until then.
     */
    private static String appId;

    public static void initDataCollect(Context context, String appId, String appVersion, String appName, String tenantId, String channel) {
        DataCollectRequest.appId = appId;
        Log.i(TAG, "init " + appId + " " + appVersion + " " + appName + " " + tenantId);
    }

    public static void registerAppBeat(IPageBeatDataProvider provider) {
        Log.i(TAG, "app beat registered");
    }

    public static void onAppInitEvent() {
        Log.i(TAG, "app init " + appId);
    }

    public static void onRegistEvent(Map<String, String> params) {
        Log.i(TAG, "regist " + params);
    }

    public static void onPageStartEvent(String page, Map<String, String> params) {
        Log.i(TAG, "page start " + page + " " + params);
    }

    public static void onPageCloseEvent(String page, Map<String, String> params) {
        Log.i(TAG, "page close " + page + " " + params);
    }

    public static void registerPageBeat(IPageBeatDataProvider provider) {
        // The provider must not be null, since its page name is read here; the same holds for
        // unRegisterPageBeat.
        Log.i(TAG, "page beat " + provider.getPageName());
    }

    public static void unRegisterPageBeat(IPageBeatDataProvider provider) {
        Log.i(TAG, "page beat end " + provider.getPageName());
    }
}
