/*
 * HttpHelper subclass that adds signed common parameters to requests passing through the
 * four-argument getNetData. These are API version, tenant, app version, client, app ids and
 * optional language, and they are skipped when params is a RequestParamsX. The sign is the MD5 of
 * the key-sorted common parameters joined by StringSort, followed by DataInvokeUtil.Sign.
 */
package com.fenralia.app.util;

import android.util.Log;

import com.loopj.android.http.RequestParams;
import com.fenralia.app.assembly.httpc.HttpHelper;
import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.fenralia.app.assembly.util.StringSort;

import java.util.HashMap;
import java.util.Map;

public class HTTPClient extends HttpHelper {

    /**
     * Copied from DataInvokeUtil when the class initialises; getNetData reads DataInvokeUtil
     * directly, so later changes there are not reflected in these fields.
     */
    public static String Sign = DataInvokeUtil.Sign;
    public static String api_version = DataInvokeUtil.HTTPInterfaceVersion;

    @Override
    public void getNetData(LoadNetworkBack<? extends IJsonParsable> data, String url, IJsonParsable entity) {
        // Passing null params routes into the overload below, which then creates params and adds
        // the common fields.
        getNetData(data, url, entity, null);
    }

    @Override
    public void getNetData(LoadNetworkBack<? extends Object> data, String url) {
        // Passes straight to HttpHelper; this override adds no common parameters.
        super.getNetData(data, url);
    }

    @Override
    public void getNetData(LoadNetworkBack<? extends IJsonParsable> data, String url, IJsonParsable entity, RequestParams params) {
        Log.i("test", "url:" + url);
        boolean isSpecialRequest = false;
        // RequestParamsX callers opt out of the common fields and sign, and their params are sent
        // as they are.
        if (params != null && params instanceof RequestParamsX) {
            isSpecialRequest = true;
        }
        if (!isSpecialRequest) {
            if (params == null) params = new RequestParams();
            Map<String, String> map = new HashMap<String, String>();
            map.put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
            map.put("tenantid", DataInvokeUtil.TenantId);
            map.put("app_version", DataInvokeUtil.APP_VERSION_CODE);
            map.put("client", "android");
            map.put("cms_app_id", DataInvokeUtil.Cms_App_Id);
            map.put("app_id", DataInvokeUtil.VALUE_App_Id);

            if (DataInvokeUtil.IsBirdLanguage) {
                map.put("language", DataInvokeUtil.API_LANGUAGE);
            }

            // Only these common fields enter the signature, not caller-supplied params. Any field
            // added to map must also be put into params with the same value, or the sent and
            // signed values differ.
            map = StringSort.sortMap(map);
            String param = StringSort.getMapSortKeyValue(map) + DataInvokeUtil.Sign;
            String sign = Md5Encryption.md5(param);
            params.put("sign", sign);
            params.put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
            params.put("tenantid", DataInvokeUtil.TenantId);
            params.put("app_version", DataInvokeUtil.APP_VERSION_CODE);
            params.put("client", "android");
            params.put("cms_app_id", DataInvokeUtil.Cms_App_Id);
            params.put("app_id", DataInvokeUtil.VALUE_App_Id);
            if (DataInvokeUtil.IsBirdLanguage) {
                params.put("language", DataInvokeUtil.API_LANGUAGE);
            }
        }
        super.getNetData(data, url, entity, params);
    }
}
