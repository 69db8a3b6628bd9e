package com.fenralia.app.util;

import org.json.JSONObject;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The CMS calls made through Retrofit (DataInvokeUtil.getLanmeLorApi): the answers in the CMS envelope
 * {"state", "message", "data"} as JSON.
 */
public interface LanmeLorApi {

    /** The privacy policy: data.meta holds its text ("privacy") and the time it took effect ("extime"). */
    @GET("api/app/privacyPolicy")
    Observable<JSONObject> getPrivacyPolicy();
}
