/*
 * xUtils 3 request parameters that append the public fields and a sign whenever the body or query
 * list is read; both paths go through fckx. getQueryStringParams folds the body parameters into
 * the query list before signing, so that sign covers both. getBodyParams signs the body list
 * alone.
 */
package com.fenralia.app.util;

import android.text.TextUtils;
import android.util.Log;

import com.fenralia.app.assembly.util.StringSort;
import com.fenralia.app.user.net.SSLSocketClient;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.app.ParamsBuilder;

public class Xutils3RequestParamsX extends RequestParams {

    public Xutils3RequestParamsX() {
        super();
        // Only the no-argument constructor sets this SSL socket factory. Only the four-argument
        // constructor sets a zero cache age and 10000 ms connect and read timeouts.
        setSslSocketFactory(SSLSocketClient.getSSLSocketFactory());
    }

    public Xutils3RequestParamsX(String uri) {
        super(uri);
    }

    public Xutils3RequestParamsX(String uri, ParamsBuilder paramsBuilder, String[] signs, String[] cacheKeys) {
        super(uri, paramsBuilder, signs, cacheKeys);
        setCacheMaxAge(0);//缓存时间
        setConnectTimeout(10000);
        setReadTimeout(10000);
    }

    @Override
    public List<KeyValue> getBodyParams() {
        List<KeyValue> bodyParams = super.getBodyParams();
        fckx(bodyParams);
        return bodyParams;
    }

    @Override
    public List<KeyValue> getQueryStringParams() {
        List<KeyValue> queryStringParams = super.getQueryStringParams();
        queryStringParams.addAll(super.getBodyParams());
        fckx(queryStringParams);
        return queryStringParams;
    }

    public void fckx(List<KeyValue> paramList) {

        // 增加一些公共的参数属性
        Map<String, String> map = new LinkedHashMap<>();

        // Empty values are skipped, so such a field gets a default added beside it and is not part
        // of the sign. A repeated name keeps its last value.
        for (Iterator<KeyValue> iterator = paramList.iterator(); iterator != null && iterator.hasNext(); ) {
            KeyValue kv = iterator.next();
            if (!TextUtils.isEmpty(kv.getValueStr()))
                map.put(kv.key, kv.getValueStr());
        }

        if (!map.containsKey("tenantid")) {// 检查框架是否已经附加
            map.put("tenantid", DataInvokeUtil.TenantId);

            paramList.add(new KeyValue("tenantid", DataInvokeUtil.TenantId));
        }
        if (!map.containsKey("api_version")) {
            map.put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
            paramList.add(new KeyValue("api_version", DataInvokeUtil.HTTPInterfaceVersion));
        }
        if (!map.containsKey("app_version")) {
            map.put("app_version", DataInvokeUtil.APP_VERSION_CODE);
            paramList.add(new KeyValue("app_version", DataInvokeUtil.APP_VERSION_CODE));
        }
        // 增加公司标识
        if (!map.containsKey("cms_app_id")) {
            map.put("cms_app_id", DataInvokeUtil.Cms_App_Id);

            paramList.add(new KeyValue("cms_app_id", DataInvokeUtil.Cms_App_Id));

        }

        // 增加应用标识
        if (!map.containsKey("app_id")) {
            map.put("app_id", DataInvokeUtil.VALUE_App_Id);
            paramList.add(new KeyValue("app_id", DataInvokeUtil.VALUE_App_Id));
        }

        if (!map.containsKey("client")) {
            map.put("client", "android");
            paramList.add(new KeyValue("client", "android"));
        }

        // 对参数计算签名

        String mapSortKeyValue = StringSort.getMapSortKeyValue(StringSort.sortMap(map));

        // No language field is added in this builder. The sign is appended without checking for an
        // existing one, so a caller's sign and this one both end up in the list.
        String sign = Md5Encryption.md5(mapSortKeyValue + DataInvokeUtil.Sign);

        paramList.add(new KeyValue("sign", sign));

        // Logs the URI, the full list and the sign on every read of either list.
        Log.w("APPTAG", this.getUri() + paramList + "sign:" + sign);
    }
}
