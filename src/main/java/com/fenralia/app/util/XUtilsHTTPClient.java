/*
 * Wraps the xUtils HttpUtils so that each URL passes through Utility.replaceUrl. Unless a request
 * already uses XUtilsRequestParams, addSignParam gives it public query fields, an MD5 sign and
 * three signature headers. The three-argument send and sendSync sign plain params. The
 * two-argument forms route GET through them with null params and pass other methods straight on,
 * unsigned.
 */
package com.fenralia.app.util;

import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.fenralia.app.assembly.util.StringSort;
import com.fenralia.app.assembly.util.Utility;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 用于处理请求地址
 */
public class XUtilsHTTPClient extends HttpUtils {

    static final String TAG = "xutils";

    /**
     * Only this constructor switches the HTTP cache off; the others keep the HttpUtils defaults.
     */
    public XUtilsHTTPClient() {
        super();
        configHttpCacheSize(0);// 关闭默认缓存
        configDefaultHttpCacheExpiry(0);
        configCurrentHttpCacheExpiry(0);
    }

    public XUtilsHTTPClient(int connTimeout) {
        super(connTimeout);
    }

    public XUtilsHTTPClient(String userAgent) {
        super(userAgent);
    }

    public XUtilsHTTPClient(int connTimeout, String userAgent) {
        super(connTimeout, userAgent);
    }

    @Override
    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        String rp = Utility.replaceUrl(url);
        // XUtilsRequestParams add their own fields and sign inside getQueryStringParams, so they
        // skip addSignParam and therefore receive none of the sign-timestamp, sign-re or sign-guid
        // headers.
        boolean isNew = params != null && params instanceof XUtilsRequestParams;
        if (!isNew) {
            if (params == null) {
                params = new RequestParams();
            }
            addSignParam(params);

        }
        Log.w(TAG, rp + " param:" + params.getQueryStringParams());
        return super.sendSync(method, rp, params);
    }

    /**
     * Empty values are left out of the signed map but stay in params. A caller field with an empty
     * value is therefore kept, and a default is also added beside it.
     */
    public final void addSignParam(RequestParams params) {
        // 增加一些公共的参数属性
        Map<String, String> map = new HashMap<String, String>();
        List<NameValuePair> nameValuePairs = params.getQueryStringParams();
        for (NameValuePair kv : nameValuePairs) {
            if (!TextUtils.isEmpty(kv.getValue()))
                map.put(kv.getName(), kv.getValue());
        }
        if (!map.containsKey("tenantid")) {// 检查框架是否已经附加
            map.put("tenantid", DataInvokeUtil.TenantId);
            params.addQueryStringParameter("tenantid", DataInvokeUtil.TenantId);
        }
        // 增加公司标识
        if (!map.containsKey("cms_app_id")) {
            map.put("cms_app_id", DataInvokeUtil.Cms_App_Id);
            params.addQueryStringParameter("cms_app_id", DataInvokeUtil.Cms_App_Id);
        }

        // 增加应用标识
        if (!map.containsKey("app_id")) {
            map.put("app_id", DataInvokeUtil.VALUE_App_Id);
            params.addQueryStringParameter("app_id", DataInvokeUtil.VALUE_App_Id);
        }

        if (!map.containsKey("client")) {
            map.put("client", "android");
            nameValuePairs.add(new BasicNameValuePair("client", "android"));
        }

        if (!map.containsKey("api_version")) {
            map.put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
            params.addQueryStringParameter("api_version", DataInvokeUtil.HTTPInterfaceVersion);
        }

        if (!map.containsKey("app_version")) {
            map.put("app_version", DataInvokeUtil.APP_VERSION_CODE);
            params.addQueryStringParameter("app_version", DataInvokeUtil.APP_VERSION_CODE);
        }

        //外语版本时，sign计算把语言加上
        if (!map.containsKey("language") && DataInvokeUtil.IsBirdLanguage) {
            map.put("language", DataInvokeUtil.API_LANGUAGE);
            params.addQueryStringParameter("language", DataInvokeUtil.API_LANGUAGE);
        }

        // 对参数计算签名

        String mapSortKeyValue = StringSort.getMapSortKeyValue(StringSort.sortMap(map));

        String sign = Md5Encryption.md5(mapSortKeyValue + DataInvokeUtil.Sign);

        // A sign the caller already supplied is kept, but the headers below are still built from
        // the newly computed string.
        if (!map.containsKey("sign")) {
            params.addQueryStringParameter("sign", sign);
        }

        map.put("sign", sign);

        // Seconds since the epoch; for example, 1234567 ms gives 1234. sign_re hashes the sorted
        // string, "sign_timestamp=" with those seconds, the UUID text and the secret. The same
        // seconds and UUID go out in the sign-timestamp and sign-guid headers.
        long sign_timestamp = System.currentTimeMillis() / 1000;
        UUID _uuid = UUID.randomUUID();
        String sign_re = Md5Encryption.md5(mapSortKeyValue + "sign_timestamp=" + sign_timestamp + _uuid.toString() + DataInvokeUtil.Sign);

        params.addHeader("sign-timestamp", sign_timestamp + "");
        params.addHeader("sign-re", sign_re);
        params.addHeader("sign-guid", _uuid.toString());

        map.clear();
    }

    @Override
    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url) throws HttpException {
        String rp = Utility.replaceUrl(url);
        // A GET is sent through the three-argument overload with null params, which creates and
        // signs fresh params. Other methods go out unsigned.
        if (method == HttpRequest.HttpMethod.GET) return sendSync(method, rp, null);
        Log.w(TAG, rp);
        return super.sendSync(method, rp);
    }

    @Override
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
        String rp = Utility.replaceUrl(url);
        boolean isNew = params != null && params instanceof XUtilsRequestParams;
        if (!isNew) {
            if (params == null) {
                params = new RequestParams();
            }
            addSignParam(params);

        }

        Log.w(TAG, rp + " param:" + params.getQueryStringParams());
        return super.send(method, rp, params, callBack);
    }

    @SuppressWarnings("rawtypes")
    @Override
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        String rp = Utility.replaceUrl(url);
        // The URL is logged before routing, so a GET URL is logged here and again by the
        // three-argument send.
        Log.w(TAG, rp);
        if (method == HttpRequest.HttpMethod.GET) return send(method, rp, null, callBack);
        return super.send(method, rp, callBack);
    }
}
