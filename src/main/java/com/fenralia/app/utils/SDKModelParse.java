package com.fenralia.app.utils;

import org.json.JSONObject;

/** Reads the parameters an SDK article carries (its sdkPara, JSON) for the SDK named by its flag; null when unreadable. */
public class SDKModelParse {
    public static Object parseSDKModel(String sdkFlag, String sdkPara) {
        try {
            return new JSONObject(sdkPara);
        } catch (Exception e) {
            return null;
        }
    }
}
