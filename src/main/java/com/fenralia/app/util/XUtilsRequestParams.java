/*
 * xUtils request parameters that add the public fields and an MD5 sign to the query list each time
 * getQueryStringParams is called, so signing happens when the list is read rather than when it is
 * built.
 */
package com.fenralia.app.util;

import android.text.TextUtils;

import com.lidroid.xutils.http.RequestParams;
import com.fenralia.app.assembly.util.StringSort;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class XUtilsRequestParams extends RequestParams {

    public XUtilsRequestParams() {
        super();
    }

    public XUtilsRequestParams(String charset) {
        super(charset);
    }

    @Override
    public List<NameValuePair> getQueryStringParams() {
        List<NameValuePair> params = super.getQueryStringParams();

        // Only non-empty values enter the signed map. A field present with an empty value still
        // gets a default pair added, and the empty value is left out of the sign.
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator<NameValuePair> iterator = params.iterator(); iterator != null && iterator.hasNext(); ) {
            NameValuePair kv = iterator.next();
            if (!TextUtils.isEmpty(kv.getValue()))
                map.put(kv.getName(), kv.getValue());
        }

        if (!map.containsKey("tenantid")) {
            map.put("tenantid", DataInvokeUtil.TenantId);
            params.add(new BasicNameValuePair("tenantid", DataInvokeUtil.TenantId));
        }

        if (!map.containsKey("api_version")) {
            map.put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
            params.add(new BasicNameValuePair("api_version", DataInvokeUtil.HTTPInterfaceVersion));
        }

        if (!map.containsKey("app_version")) {
            map.put("app_version", DataInvokeUtil.APP_VERSION_CODE);
            params.add(new BasicNameValuePair("app_version", DataInvokeUtil.APP_VERSION_CODE));
        }

        //增加公司标识
        if (!map.containsKey("cms_app_id")) {
            map.put("cms_app_id", DataInvokeUtil.Cms_App_Id);
            params.add(new BasicNameValuePair("cms_app_id", DataInvokeUtil.Cms_App_Id));
        }

        //增加应用标识
        if (!map.containsKey("app_id")) {
            map.put("app_id", DataInvokeUtil.VALUE_App_Id);
            params.add(new BasicNameValuePair("app_id", DataInvokeUtil.VALUE_App_Id));
        }
        if (!map.containsKey("client")) {
            map.put("client", "android");
            params.add(new BasicNameValuePair("client", "android"));
        }

        //外语版本时，sign计算把语言加上
        if (!map.containsKey("language") && DataInvokeUtil.IsBirdLanguage) {
            map.put("language", DataInvokeUtil.API_LANGUAGE);
            params.add(new BasicNameValuePair("language", DataInvokeUtil.API_LANGUAGE));
        }

        // A non-empty sign already in the list is kept. Otherwise the sign covers the sorted map
        // of caller and default fields plus the secret. Unlike addSignParam in XUtilsHTTPClient,
        // no timestamp or UUID signature is made here.
        if (!map.containsKey("sign")) {
            String mapSortKeyValue = StringSort.getMapSortKeyValue(StringSort.sortMap(map));
            String sign = Md5Encryption.md5(mapSortKeyValue + DataInvokeUtil.Sign);
            params.add(new BasicNameValuePair("sign", sign));
        }
        // The map is only scratch space for the sign; the list with the appended pairs is what is
        // returned.
        map.clear();
        return params;
    }

}
