package com.fenralia.app.util;

import org.json.JSONObject;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The CMS calls made through Retrofit (DataInvokeUtil.getLanmeLorApi): the answers in the CMS envelope
 * {"state", "message", "data"} as JSON.
 */
public interface LanmeLorApi {

    /** The privacy policy: data.meta holds its text ("privacy") and the time it took effect ("extime"). */
    @GET("api/app/privacyPolicy")
    Observable<JSONObject> getPrivacyPolicy();

    /** The app's configuration (data: app, navigates, ...), with the answer's request. */
    @GET("api/app/config")
    Observable<Response<JSONObject>> getConfiguration();

    /** Tells the CMS that it answered with another tenant's configuration. */
    @FormUrlEncoded
    @POST("api/app/report")
    Observable<JSONObject> report(@Field("content") String content, @Field("tenantid") String tenantId, @Field("url") String url);

    /** The second-level channels of a channel (data.meta). */
    @GET("api/navigate/children")
    Observable<JSONObject> getSecondNav(@Query("parent_id") String parentId, @Query("second") int second);

    /** Takes red envelopes of the user (type 1 the one of red_code, type 2 all of them). */
    /** The notice shown before an account is cancelled (data.meta.account_log_off, HTML). */
    @GET("api/app/logoffAccount")
    Observable<JSONObject> getLogoffAccount();

    /** Cancels the user's account for good (user_id, the RSA-encrypted mobile and the code sent to it). */
    @FormUrlEncoded
    @POST("api/user/logoff")
    Observable<JSONObject> postLogoff(@Query("uid") String userId, @FieldMap Map<String, Object> body);

    /** The user's red envelopes with the given status, a page of them. */
    @GET("api/redpacket/list")
    Observable<JSONObject> redPacketList(@Query("uid") String userId, @Query("status") int status, @Query("page") int page,
                                         @Query("pagesize") int pageSize);

    @FormUrlEncoded
    @POST("api/redpacket/receive")
    Observable<JSONObject> receiveRedEnvelope(@FieldMap Map<String, String> params);
}
