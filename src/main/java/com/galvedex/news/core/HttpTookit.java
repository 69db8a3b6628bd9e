/*
 * Static blocking HTTP helpers built on two Apache client libraries: commons-httpclient for doGet,
 * doGetHttpMethod and doPost, and HttpComponents for executePost, which returns parsed JSON. Every
 * call builds a fresh client with a 5 s connect timeout and a 30 s socket timeout, so no
 * connections or cookies are shared between calls. The text methods return "" when a request fails
 * or gets a status other than 200. executePost returns null in those cases, and doGetHttpMethod
 * returns null on any failure but passes the open connection to the caller on success.
 */
package com.galvedex.news.core;

import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.Tools;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.params.CookiePolicy;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class HttpTookit {
    private static final String TAG = "HttpTookit";

    /**
     * The String and two-argument overloads all lead to doGet(HttpMethod, boolean, boolean). The
     * String forms wrap the result of UrlAddr.host(url) in a GetMethod.
     */
    public static String doGet(String url) {
        // Make a request to Url and return text data.
        return doGet(url, false);
    }

    public static String doGet(String url, boolean decrypt) {
        return doGet(new GetMethod(UrlAddr.host(url)), decrypt);
    }

    public static String doGet(String url, boolean decrypt, boolean isFristPage) {
        return doGet(new GetMethod(UrlAddr.host(url)), decrypt, isFristPage);
    }

    public static String doGet(HttpMethod method, boolean decrypt) {
        return doGet(method, decrypt, false);
    }

    /**
     * Both timeouts are in milliseconds: 5 000 to establish the connection and 30 000 for each
     * socket read.
     */
    private final static int OverTime = 5 * 1000;
    private final static int SocketOverTime = 30 * 1000;

    /**
     * decrypt and isFristPage are currently ignored.
     */
    public static String doGet(HttpMethod method, boolean decrypt, boolean isFristPage) {
        // Make a request to HttpMethod and return text data.
        HttpClient httpclient = new HttpClient();
        httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(OverTime);
        httpclient.getParams().setSoTimeout(SocketOverTime); // 30s
        // Stays "" for any status other than 200, so a caller cannot tell an error status from a
        // failed request.
        String strResponse = "";
        try {
            Log.e(TAG, "==================== UrlAddress ====================");
            Log.d("TAG", "" + (method.getURI()));
            // Execute the method.
            httpclient.executeMethod(method);
            // Check the status code of response of request.
            if (method.getStatusCode() == HttpStatus.SC_OK) {
                Log.e("DevTag", "==================== From Net ====================");
                InputStream is = method.getResponseBodyAsStream();
                strResponse = Tools.inStream2String(is);
                Log.e(TAG, "==================== Response ====================");
                Log.d("TAG", "" + strResponse);
            }
        } catch (Exception e) {
            Log.e(TAG, "Get request failed.", e);
            // The finally block still runs before this return, so the connection is released on
            // the failure path too.
            return "";
        } finally {
            // Release the connection.
            method.releaseConnection();
        }
        return strResponse;
    }

    /**
     * Returns the executed GET method on status 200, otherwise null.
     */
    public static HttpMethod doGetHttpMethod(String url) {
        // Unlike doGet, this does not release the connection on success. The caller owns the
        // returned method and must call releaseConnection after reading the body.
        HttpClient httpclient = new HttpClient();
        httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(OverTime);
        httpclient.getParams().setSoTimeout(SocketOverTime); // 30s
        HttpMethod method = new GetMethod(UrlAddr.host(url)); // 使用GET方法請求
        try {
            Log.d("TAG", "" + (method.getURI()));
            // Execute the method.
            httpclient.executeMethod(method);
            // Check the status code of response of request.
            if (method.getStatusCode() == HttpStatus.SC_OK) {
                // Returning from inside the try skips the releaseConnection call below, so the
                // connection stays open for the caller to read.
                return method;
            }
        } catch (Exception e) {
            Log.e(TAG, "Get request failed.", e);
        }
        // Reached on a non-200 status or an exception. In both cases the method is released here.
        method.releaseConnection();
        return null;
    }

    /**
     * With a null map the POST is sent with no form fields. Fields are added in the map's
     * iteration order.
     */
    public static String doPost(String url, Map<String, String> params) throws Exception {
        // Make a request to Url and return text data.
        PostMethod method = new PostMethod(UrlAddr.host(url));
        if (params != null) {
            Iterator<Map.Entry<String, String>> ite = params.entrySet().iterator();
            while (ite.hasNext()) {
                Map.Entry<String, String> entry = ite.next();
                // These entries go into the form body and are sent as POST fields.
                method.addParameter(entry.getKey(), entry.getValue());
            }
        }
        return doPost(method);
    }

    /**
     * Although the method declares Exception, failures while executing or reading are logged here
     * and produce "". Only exceptions raised before the try block reach the caller.
     */
    public static String doPost(HttpMethod method) throws Exception {
        // Make a request to HttpMethod and return text data.
        HttpClient httpclient = new HttpClient();
        httpclient.getHttpConnectionManager().getParams().setConnectionTimeout(OverTime);
        httpclient.getParams().setSoTimeout(SocketOverTime); // 30s
        String strResponse = "";
        try {

            Log.e(TAG, "==================== UrlAddress ====================");
            Log.d("TAG", "" + (method.getURI()));
            // Execute the method.
            httpclient.executeMethod(method);
            // Check the status code of response of request.
            if (method.getStatusCode() == HttpStatus.SC_OK) {
                // The body is always decoded as UTF-8, whatever the response headers say. readLine
                // strips line terminators and none are added back, so a body of "a\nb" comes back
                // as "ab".
                BufferedReader reader = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream(), "UTF-8"));
                StringBuffer buffer = new StringBuffer();
                String line;
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                }
                strResponse = buffer.toString();
                Log.e(TAG, "===================== Response =====================");
                Log.d("TAG", "" + strResponse);
                reader.close();
            }
        } catch (Exception e) {
            Log.e(TAG, "Post request failed.", e);
            return "";
        } finally {
            // Release the connection.
            method.releaseConnection();
        }
        return strResponse;
    }

    /**
     * Form-encodes the pairs as UTF-8 and POSTs them. It returns null on a non-200 status, an
     * empty entity, an interrupted thread or any exception, including a body that is not valid
     * JSON.
     */
    public static JSONObject executePost(String url, ArrayList<NameValuePair> nparams) {
        JSONObject jsonObj = null;
        try {
            HttpPost httpPost = new HttpPost(UrlAddr.host(url));
            httpPost.setEntity(new UrlEncodedFormEntity(nparams, HTTP.UTF_8));
            jsonObj = getJSONObject(httpPost);
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e), e);
        }
        return jsonObj;
    }

    /**
     * Returns null without connecting when the request is null or the calling thread is already
     * interrupted.
     */
    private static JSONObject getJSONObject(HttpRequestBase request) throws Exception {
        JSONObject jsonObj = null;
        if (request != null) {
            org.apache.http.client.HttpClient client = null;
            try {
                // Checked once before connecting; an interrupt that arrives during execute is not
                // checked here.
                if (!Thread.currentThread().isInterrupted()) {
                    // Start connection
                    client = getDefaultHttpClient();
                    HttpResponse httpResp = client.execute(request);

                    if (httpResp != null) {
                        // Check HTTP response status code
                        int statusCode = httpResp.getStatusLine().getStatusCode();
                        Log.i(TAG, "statusCode = " + statusCode);

                        if (statusCode == HttpStatus.SC_OK) {
                            // Get HTTP response body
                            HttpEntity resEntity = httpResp.getEntity();
                            if (resEntity != null) {
                                // Get JSON object
                                String resStr = EntityUtils.toString(resEntity);
                                if (resStr != null) {
                                    // A body that is not a JSON object makes this throw
                                    // JSONException, which the catch below logs and rethrows.
                                    jsonObj = new JSONObject(resStr);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, Log.getStackTraceString(e), e);

                // Rethrown after logging; executePost catches it again and turns it into a null
                // result.
                throw e;
            } finally {
                if (client != null) {
                    // Each call owns its own connection manager from getDefaultHttpClient, so
                    // shutting it down closes this request's connections without affecting other
                    // calls.
                    client.getConnectionManager().shutdown();
                }
            }
        }
        return jsonObj;
    }

    /**
     * Builds an HTTP/1.1 client with UTF-8 as the content charset, plain sockets on port 80 and
     * SSL on 443, a thread-safe connection manager and browser-compatible cookie handling.
     */
    private static org.apache.http.client.HttpClient getDefaultHttpClient() {
        SSLSocketFactory sslFactory;
        DefaultHttpClient httpClient;

        try {
            // Set up SSL Socket Factory
            sslFactory = SSLSocketFactory.getSocketFactory();
            sslFactory.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

            // Set up HTTP params
            HttpParams params = new BasicHttpParams();
            HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);
            HttpProtocolParams.setContentCharset(params, HTTP.UTF_8);

            // Set up scheme registry
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", sslFactory, 443));

            // Set up client connection manager
            ClientConnectionManager connMgr = new ThreadSafeClientConnManager(params, schemeRegistry);
            httpClient = new DefaultHttpClient(connMgr, params);

            HttpClientParams.setCookiePolicy(httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
        } catch (Exception e) {
            // If any setup step throws, this falls back to a default client that keeps the cookie
            // policy but none of the custom params or scheme registry.
            httpClient = new DefaultHttpClient();
            HttpClientParams.setCookiePolicy(httpClient.getParams(), CookiePolicy.BROWSER_COMPATIBILITY);
        }

        return httpClient;
    }
}
