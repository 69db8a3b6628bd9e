/*
 * Extends the loopj request parameters so that each request carries a fixed set of public fields
 * and an MD5 signature. getParamsList fills in missing public fields on the list it returns and
 * signs the sorted name/value map. addSign4ContainUnStringParams does the same on the string
 * parameter map itself, and also prepares a second signature built from a timestamp and a random
 * UUID. The three getters return null or zero until addSign4ContainUnStringParams has run, so
 * callers must call it first.
 */
package com.fenralia.app.util;

import com.loopj.android.http.RequestParams;
import com.fenralia.app.assembly.interfaces.HTTPSignInterface;
import com.fenralia.app.assembly.util.StringSort;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.message.BasicNameValuePair;

/**
 * 请求参数附加公共参数及签名
 */
public class RequestParamsX extends RequestParams implements HTTPSignInterface {
    private static final long serialVersionUID = 6471711385848965772L;
    /**
     * Copied from DataInvokeUtil once, when the class is initialised, so a later change to
     * DataInvokeUtil.Sign is not seen here; it is appended to the sorted parameters before
     * hashing.
     */
    public static String Sign = DataInvokeUtil.Sign;
    public static String api_version = DataInvokeUtil.HTTPInterfaceVersion;

    private long sign_timestamp;
    private volatile String sign_re = null;
    private volatile String uuid = null;

    public RequestParamsX() {
    }

    public RequestParamsX(Map<String, String> source) {
        super(source);
    }

    public RequestParamsX(Object... keyAndValues) {
        super(keyAndValues);
    }

    public RequestParamsX(String key, String value) {
        super(key, value);
    }

    @Override
    protected String getParamString() {
        return super.getParamString();
    }

    @Override
    public List<BasicNameValuePair> getParamsList() {
        List<BasicNameValuePair> params = super.getParamsList();

        // This map is used only for the signature. If a name appears twice, the later pair wins in
        // the map while both pairs stay in the returned list.
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator<BasicNameValuePair> iterator = params.iterator(); iterator != null && iterator.hasNext(); ) {
            BasicNameValuePair kv = iterator.next();
            map.put(kv.getName(), kv.getValue());
        }

        // Each public field is added only when the caller has not set it, so a caller value
        // overrides the default and is the one that gets signed.
        if (!map.containsKey("tenantid")) {
            map.put("tenantid", DataInvokeUtil.TenantId);
            params.add(new BasicNameValuePair("tenantid", DataInvokeUtil.TenantId));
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

        if (!map.containsKey("api_version")) {
            map.put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
            params.add(new BasicNameValuePair("api_version", DataInvokeUtil.HTTPInterfaceVersion));
        }

        if (!map.containsKey("app_version")) {
            map.put("app_version", DataInvokeUtil.APP_VERSION_CODE);
            params.add(new BasicNameValuePair("app_version", DataInvokeUtil.APP_VERSION_CODE));
        }
        if (!map.containsKey("client")) {
            map.put("client", "android");
            params.add(new BasicNameValuePair("client", "android"));
        }

        //外语版本时，sign计算把语言加上
        if (DataInvokeUtil.IsBirdLanguage && !map.containsKey("language")) {
            map.put("language", DataInvokeUtil.API_LANGUAGE);
            params.add(new BasicNameValuePair("language", DataInvokeUtil.API_LANGUAGE));
        }

        //最后计算签名值
        if (!map.containsKey("sign")) {
            // The sign is computed last so that it covers every field added above. A sign the
            // caller supplied is kept as it is, and no new one is computed.
            String mapSortKeyValue = StringSort.getMapSortKeyValue(StringSort.sortMap(map));
            String sign = Md5Encryption.md5(mapSortKeyValue + Sign);
            params.add(new BasicNameValuePair("sign", sign));
        }
        return params;
    }

    @Override
    public void addSign4ContainUnStringParams() {
        // Writes the defaults straight into urlParams through put, so unlike getParamsList this
        // changes the object itself, and a second call finds them already present.
        if (!urlParams.containsKey("api_version")) {
            put("api_version", DataInvokeUtil.HTTPInterfaceVersion);
        }

        if (!urlParams.containsKey("tenantid")) {
            put("tenantid", DataInvokeUtil.TenantId);
        }

        if (!urlParams.containsKey("client")) {
            put("client", "android");
        }

        if (!urlParams.containsKey("cms_app_id")) {
            put("cms_app_id", DataInvokeUtil.Cms_App_Id);
        }
        //增加应用标识
        if (!urlParams.containsKey("app_id")) {
            put("app_id", DataInvokeUtil.VALUE_App_Id);
        }

        if (!urlParams.containsKey("app_version")) {
            put("app_version", DataInvokeUtil.APP_VERSION_CODE);
        }

        //外语版本时，sign计算把语言加上
        if (DataInvokeUtil.IsBirdLanguage && !urlParams.containsKey("language")) {
            put("language", DataInvokeUtil.API_LANGUAGE);
        }

        //最后计算签名值
        String mapSortKeyValue = StringSort.getMapSortKeyValue(StringSort.sortMap(urlParams));
        // Only urlParams enter the hash, so parameters kept outside urlParams are not covered by
        // this sign.
        String sign = Md5Encryption.md5(mapSortKeyValue + Sign);
        if (!urlParams.contains("sign")) {
            put("sign", sign);
        }

        // sign_re hashes the same sorted string as sign, followed by "sign_timestamp=" with the
        // seconds value, the UUID text and the secret. For example, 1234567 ms becomes the
        // timestamp 1234. The newly put sign is not part of that string, because the string was
        // built before the put.
        UUID _uuid = UUID.randomUUID();
        sign_timestamp = System.currentTimeMillis() / 1000;
        sign_re = Md5Encryption.md5(mapSortKeyValue + "sign_timestamp=" + sign_timestamp + _uuid.toString() + Sign);
        uuid = _uuid.toString();
    }

    @Override
    public String getSign_re() {
        return sign_re;
    }

    @Override
    public long getSign_timestamp() {
        return sign_timestamp;
    }

    @Override
    public String getUUID() {
        return uuid;
    }

}
