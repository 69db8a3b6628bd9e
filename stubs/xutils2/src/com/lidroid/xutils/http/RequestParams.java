/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils.http;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RequestParams {
    private final String charset;
    private final List<NameValuePair> queryStringParams = new ArrayList<>();
    private final List<NameValuePair> bodyParams = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();

    public RequestParams() { this("UTF-8"); }
    /**
     * The charset is only kept for getCharset, since HttpUtils here always sends form bodies with
     * OkHttp's UTF-8 encoding, unlike xUtils, which encodes with it.
     */
    public RequestParams(String charset) { this.charset = charset; }

    public String getCharset() { return charset; }
    public void addQueryStringParameter(String name, String value) { queryStringParams.add(new BasicNameValuePair(name, value)); }
    public void addBodyParameter(String name, String value) { bodyParams.add(new BasicNameValuePair(name, value)); }
    public void addHeader(String name, String value) { headers.put(name, value); }
    public List<NameValuePair> getQueryStringParams() { return queryStringParams; }
    public List<NameValuePair> getBodyParams() { return bodyParams; }
    public Map<String, String> getHeaders() { return headers; }
}
