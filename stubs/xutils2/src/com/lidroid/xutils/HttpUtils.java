/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.NameValuePair;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.ResponseStream;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final OkHttpClient client;
    private final String userAgent;

    public HttpUtils() { this(15000, null); }
    public HttpUtils(int connTimeout) { this(connTimeout, null); }
    public HttpUtils(String userAgent) { this(15000, userAgent); }
    public HttpUtils(int connTimeout, String userAgent) {
        client = new OkHttpClient.Builder().connectTimeout(connTimeout, TimeUnit.MILLISECONDS).readTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
        this.userAgent = userAgent;
    }

    /** The answers are not cached here; the sizes are accepted and kept. */
    public HttpUtils configHttpCacheSize(int size) { cacheSize = size; return this; }
    public HttpUtils configDefaultHttpCacheExpiry(long expiry) { cacheExpiry = expiry; return this; }
    public HttpUtils configCurrentHttpCacheExpiry(long expiry) { cacheExpiry = expiry; return this; }

    private int cacheSize;
    private long cacheExpiry;

    private Request build(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        HttpUrl parsed = HttpUrl.parse(url);
        if (parsed == null) throw new HttpException("bad url: " + url);
        HttpUrl.Builder u = parsed.newBuilder();
        Request.Builder r = new Request.Builder();
        if (userAgent != null) r.header("User-Agent", userAgent);
        RequestBody body = null;
        if (params != null) {
            for (NameValuePair p : params.getQueryStringParams()) u.addQueryParameter(p.getName(), p.getValue());
            for (Map.Entry<String, String> h : params.getHeaders().entrySet()) r.header(h.getKey(), h.getValue());
            if (method != HttpRequest.HttpMethod.GET) {
                FormBody.Builder f = new FormBody.Builder();
                for (NameValuePair p : params.getBodyParams()) f.add(p.getName(), p.getValue() == null ? "" : p.getValue());
                body = f.build();
            }
        }
        if (body == null && method != HttpRequest.HttpMethod.GET) body = new FormBody.Builder().build();
        return r.url(u.build()).method(method.name(), body).build();
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url) throws HttpException {
        return sendSync(method, url, null);
    }

    public ResponseStream sendSync(HttpRequest.HttpMethod method, String url, RequestParams params) throws HttpException {
        try (Response resp = client.newCall(build(method, url, params)).execute()) {
            // The whole body is read into a string before the response closes, unlike xUtils,
            // whose ResponseStream wraps the still-open response stream.
            return new ResponseStream(resp.code(), resp.body() == null ? "" : resp.body().string());
        } catch (IOException e) {
            throw new HttpException(e);
        }
    }

    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestCallBack<T> callBack) {
        return send(method, url, null, callBack);
    }

    @SuppressWarnings("unchecked")
    public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        final Request request;
        try {
            request = build(method, url, params);
        } catch (final HttpException e) {
            MAIN.post(() -> callBack.onFailure(e, e.getMessage()));
            return null;
        }
        if (callBack != null) callBack.onStart();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, final IOException e) {
                MAIN.post(() -> { if (callBack != null) callBack.onFailure(new HttpException(e), e.getMessage()); });
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                final int code = response.code();
                final String text = response.body() == null ? "" : response.body().string();
                response.close();
                MAIN.post(() -> {
                    if (callBack == null) return;
                    if (code >= 200 && code < 300) callBack.onSuccess(new ResponseInfo<>((T) text, code));
                    else callBack.onFailure(new HttpException(code, text), text);
                });
            }
        });
        return new HttpHandler<>(call);
    }
}
