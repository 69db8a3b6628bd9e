/*
 * Builds and caches a Retrofit client for the ad server, and assembles the device and slot
 * parameters sent with ad requests. init wires an OkHttp client with timeouts and AdApiInterceptor
 * into Retrofit with a JSONObject converter; getAdApi creates it on first use and hands out the
 * shared instance. Callers build query values with parseSSPParam and getAdMap, call an AdApi
 * method, and pass a SimpleAdCallBack subclass. That subclass turns the JSONObject body into a
 * typed result through parseResponse. getAdMap() without arguments reads mContext, so that field
 * must be set first.
 */
package com.fenralia.app.util;

import android.content.Context;
import android.util.Log;

import com.app.dahelifang.util.Util;
import com.fenralia.app.admode.IAdResults;
import com.fenralia.app.assembly.util.StringUtils;
import com.fenralia.app.user.net.AppfacUserSDK;
import com.fenralia.app.user.net.JSONObjectConvertFactory;
import com.fenralia.app.user.utils.DeviceInfo;
import com.fenralia.app.user.utils.NetWorkUtil;
import com.fenralia.app.util.infalte.ExtBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 广告相关 API 辅助工具类
 */

public class AdApiUtils {

    /**
     * Shared Retrofit proxy, replaced on every init call and created lazily by getAdApi.
     */
    static AdApi adApi;
    public static Context mContext;
    /**
     * Default SSP id used by parseSSPParam when the caller passes null.
     */
    public static String SSP_ID = "1";

    public static synchronized void init() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Both timeouts are 10*1000 milliseconds.
        builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
        builder.addInterceptor(new AdApiInterceptor());
        builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);

        // Retrofit rejects a base URL whose path does not end in '/', so DataInvokeUtil.ADAPI must
        // end with one for the relative paths in AdApi to resolve.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(DataInvokeUtil.ADAPI)
                .addConverterFactory(new JSONObjectConvertFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();

        if (adApi != null) adApi = null;
        adApi = retrofit.create(AdApi.class);

    }

    public static AdApi getAdApi() {
        // Uses the same class monitor as the static synchronized init, so the nested init call
        // re-enters the lock and concurrent first callers build only one client.
        synchronized (AdApiUtils.class) {
            if (adApi == null)
                init();
        }
        return adApi;
    }


    public interface AdApi {

        @GET("fetch_creative?fetchtype=1&model=1")
        @Headers("Content-type:application/json;charset=UTF-8")
        Call<JSONObject> getImgAdData(@Query("bidrequest") String request);

        /**
         * encoded = true sends the map's keys and values as given, so values must already be
         * URL-encoded, as parseSSPParam's output is.
         */
        @GET("fetch_creative?fetchtype=1&model=1")
        @Headers("Content-type:application/json;charset=UTF-8")
        Call<JSONObject> getImgAdData(@QueryMap(encoded = true) Map<String, String> request);
    }


    public static String parseSSPParam(String vendId, String sspId) {
        // A null sspId falls back to SSP_ID ("1").
        sspId = sspId == null ?SSP_ID:sspId;
        ExtBean bean = new ExtBean();
        HashMap<String, String> map = new HashMap<>();
        map.put("adslot_id", vendId);
        map.put("ssp_id", sspId);
        bean.ext = map;
        try {
            // The JSON is URL-encoded once here; the @Query overload would encode it again, while
            // the encoded @QueryMap overload would not.
            return URLEncoder.encode(Util.getGson().toJson(bean), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // UTF-8 is always supported on Java, so this branch is not expected to run; it returns
            // "" rather than null.
            return "";
        }
    }

    /**
     * 获取广告请求信息
     *
     * @return HashMap
     */
    public static HashMap<String, String> getAdMap(Context context) {
        HashMap<String, String> map = new HashMap<>();
        map.put("imeiori", DeviceInfo.getDeviceInfo(context).getDeviceInfo4Server().device_flag);//设备imei(android: imei)
        map.put("mac", StringUtils.getMacAdress(context));//设备mac地址
        // platform comes from the static AppfacUserSDK.deviceInfo rather than the passed context,
        // so that object must already exist.
        map.put("platform", AppfacUserSDK.deviceInfo.getDeviceInfo4Server().device_model);//设备型号
        map.put("os", "安卓");//Android
        map.put("os_version", DeviceInfo.getDeviceInfo(context).getOsVersion());//操作系统版本
        map.put("network", NetWorkUtil.getNetWay(context));//网络环境 (4G/3G)
        map.put("screen_orientation", "Portrait");//横竖屏 [Landscape：横屏,Portrait；竖屏，Unknown：未知]
        return map;
    }

    /**
     * 获取广告请求信息
     * @return HashMap
     */
    public static HashMap<String, String> getAdMap() {
        HashMap<String, String> map = new HashMap<>();
        // Same keys as getAdMap(Context), but every context-based lookup uses the static mContext.
        map.put("imeiori", DeviceInfo.getDeviceInfo(mContext).getDeviceInfo4Server().device_flag);//设备imei(android: imei)
        map.put("mac", StringUtils.getMacAdress(mContext));//设备mac地址
        map.put("platform", AppfacUserSDK.deviceInfo.getDeviceInfo4Server().device_model);//设备型号
        map.put("os", "安卓");//Android
        map.put("os_version", DeviceInfo.getDeviceInfo(mContext).getOsVersion());//操作系统版本
        map.put("network", NetWorkUtil.getNetWay(mContext));//网络环境 (4G/3G)
        map.put("screen_orientation", "Portrait");//横竖屏 [Landscape：横屏,Portrait；竖屏，Unknown：未知]
        return map;
    }


    static class AdApiInterceptor implements Interceptor {   //广告接口添加特殊请求头

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {

            Request.Builder builder1 = chain.request().newBuilder();

            RequestBody requestBody = chain.request().body();
            if (requestBody != null) {
                // The body is copied into a separate buffer only for logging, so the original body
                // stays readable for the request.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                // UTF-8 is the fallback when the body has no content type or its type names no
                // charset.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();

                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                Log.w("zxd", buffer.readString(charset));
                // FormBody fields are copied with addEncoded, keeping the already-encoded names
                // and values unchanged; other body types pass through untouched.
                if (requestBody instanceof FormBody) {
                    FormBody.Builder newFormBody = new FormBody.Builder();
                    FormBody oidFormBody = (FormBody) requestBody;
                    for (int i = 0; i < oidFormBody.size(); i++) {
                        //oidFormBody.encodedName(i)对应的是我们写的key.
                        //oidFormBody.encodedValue(i)对应的是key所对应的value.

                        newFormBody.addEncoded(oidFormBody.encodedName(i), oidFormBody.encodedValue(i));
                    }
                    builder1.method(chain.request().method(), newFormBody.build());

                }
            } else {
                //在这里重新构建了请求的地址
                URL url = new URL(chain.request().url().toString());
                // Bodyless requests, such as the GET calls in AdApi, have their URL round-tripped
                // through java.net.URL and logged; a malformed URL throws MalformedURLException,
                // an IOException, out of intercept.
                builder1.method(chain.request().method(), chain.request().body());
                builder1.url(url);
                Log.w("APPTAG", url.toString());
            }

            okhttp3.Request request = builder1.build();
            return chain.proceed(request);
        }
    }


    /*解析body*/
    public static <T> T parseResponse(Response<JSONObject> response, Class<T> clazz) throws Exception {
        try {
            // A null body becomes the text "null". The body's JSON text is then bound to clazz
            // with fastjson, and any parse error is rethrown unchanged.
            String content = "" + String.valueOf(response.body());
            return com.alibaba.fastjson.JSONObject.parseObject(content, clazz);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Retrofit callback that decodes the JSONObject into typeClass. Subclasses implement
     * onResponse(T) and Retrofit's onFailure, which also receives parse errors.
     */
    public static abstract class SimpleAdCallBack<T extends IAdResults> implements Callback<JSONObject> {

        Class<T> typeClass;

        public SimpleAdCallBack(Class<T> typeClass) {
            this.typeClass = typeClass;
        }

        @Override
        public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
            try {
                T resultData = parseResponse(response, typeClass);
                this.onResponse(resultData);
            } catch (Exception e) {
                // Parse errors are routed to onFailure, so subclasses handle network and decoding
                // failures in one place.
                this.onFailure(call, e);
            }
        }

        protected abstract void onResponse(T t);
    }

}
