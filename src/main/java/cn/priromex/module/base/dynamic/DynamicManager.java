/*
 * Builds and queues the GET request that loads one page of a user's activity feed; the parsed
 * DynamicData or the error reaches the caller's Volley listeners. getInstance creates a single
 * shared instance on first use.
 */
package cn.priromex.module.base.dynamic;

import android.net.Uri;
import android.util.Log;

import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.Request;
import com.android.volley.Response;

public class DynamicManager {
    private final String TAG = this.getClass().getSimpleName();
    private static DynamicManager mInstance;

    public static DynamicManager getInstance() {
        if (mInstance == null) {
            mInstance = new DynamicManager();
        }
        return mInstance;
    }

    /**
     * 获取用户动态
     */
    public void requestGetDynamics(Response.Listener<DynamicData> listener,
                                   Response.ErrorListener errorListener, int num, String userId, int type) {
        String request_url = "https://api.newsapp.example/wemedia/getDynamic";
        // Page size is fixed at 30 and num is the page number; the query also carries user id,
        // type, app version, platform "a", app id, device id and token.
        Uri.Builder uriBuilder = Uri.parse(request_url).buildUpon().appendQueryParameter("size", "30")
                .appendQueryParameter("page", "" + num)
                .appendQueryParameter("userId", "" + userId)
                .appendQueryParameter("type", "" + type)
                .appendQueryParameter("v", "" + MainApplication.version)
                .appendQueryParameter("ty", "a")
                .appendQueryParameter("appid", "1234567890")
                .appendQueryParameter("dt", "" + MainApplication.deviceId)
                .appendQueryParameter("tn", "" + MainApplication.getInstance().getToken());

        String uri = uriBuilder.build().toString();
        // Logs only the base address, not the built query that includes the token.
        Log.i(TAG, "requestGetDynamics: uri = " + request_url);
        // GsonRequest parses the response body into DynamicData before calling the listener.
        GsonRequest<DynamicData> request = new GsonRequest<>(Request.Method.GET, uri,
                DynamicData.class, listener, errorListener);
        RequestManager.getRequestQueue().add(request);
    }

}
