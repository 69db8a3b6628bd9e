/*
 * Builds Volley requests whose answers are decoded by one shared Gson into a class the caller
 * picks, then passed to a listener on delivery. Decoding happens in parseNetworkResponse, which
 * can also copy the raw JSON into an ACache when a key and cache were given. deliverResponse then
 * hands the value on.
 */
package cn.priromex.tool.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.tool.cache.ACache;

/**
 * A Volley request whose JSON answer is read into the given class with Gson. The URL goes through
 * {@link MainApplication#route} to the configured server; the form parameters come from getParams().
 */
public class GsonRequest<T> extends Request<T> {

    private static final Gson GSON = new Gson();
    private final Class<T> clazz;
    private final Response.Listener<T> listener;
    private String cacheKey;
    private ACache cache;

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, MainApplication.getInstance().route(url), errorListener);
        this.clazz = clazz;
        this.listener = listener;
        // Volley's own disk cache is turned off for these requests, so the only kept copy is the
        // ACache one.
        setShouldCache(false);
    }

    /** Also keeps a successful answer (status 0) in the cache under the key, for the screen's next start. */
    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener,
                       String cacheKey, ACache cache) {
        this(method, url, clazz, listener, errorListener);
        this.cacheKey = cacheKey;
        this.cache = cache;
    }

    public GsonRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        // Shortcut for a plain GET that keeps no ACache copy.
        this(Method.GET, url, clazz, listener, errorListener);
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The charset comes from the response headers, with UTF-8 where they name none.
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers, "UTF-8"));
            T value = GSON.fromJson(json, clazz);
            // Only a BaseData answer with status 0 is stored, so a failing answer never overwrites
            // an earlier good one under the same key.
            if (cache != null && cacheKey != null && value instanceof BaseData && ((BaseData) value).getStatusCode() == 0) {
                cache.put(cacheKey, json);
            }
            return Response.success(value, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException | JsonSyntaxException e) {
            // An unknown charset or malformed JSON reaches the error listener as a ParseError.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        if (listener != null) listener.onResponse(response);
    }
}
