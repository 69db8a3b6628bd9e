/*
 * Each public method builds an OkHttp request and hands it to call, which runs it on the shared
 * client and posts the outcome to the main thread. For a success status, call fills a model. That
 * model is the entity passed in, or otherwise a new instance of the class named by the callback's
 * type argument if it implements IJsonParsable; if neither applies, the raw text is used. A
 * failing status, a body read error or a parse error goes to Failure instead. GET and DELETE put
 * their parameters in the query string, and POST sends them as a form body.
 */
package com.fenralia.app.assembly.httpc;

import android.os.Handler;
import android.os.Looper;

import com.fenralia.app.assembly.interfaces.IJsonParsable;
import com.fenralia.app.assembly.interfaces.LoadNetworkBack;
import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Plain HTTP calls of the app-factory modules: the answer, read into the given model (or into a new model of
 * the type the callback names, or left as text), is handed to the callback on the main thread.
 */
public class HttpHelper {
    /**
     * One client shared by every instance, with 15-second connect and read timeouts.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build();
    /**
     * OkHttp runs its callbacks on background threads; posting here lets callbacks touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static String withQuery(String url, RequestParams params) {
        if (params == null) return url;
        String q = params.toString();
        if (q.isEmpty()) return url;
        // Chooses the joiner: "?" when the url has none, nothing when it ends in "?" or "&",
        // otherwise "&". "a?x=1" with "y=2" gives "a?x=1&y=2", and "a" gives "a?y=2".
        return url + (url.contains("?") ? (url.endsWith("?") || url.endsWith("&") ? "" : "&") : "?") + q;
    }

    public void getNetData(LoadNetworkBack<? extends Object> back, String url) {
        call(new Request.Builder().url(url).get().build(), back, null);
    }

    public void getNetData(LoadNetworkBack<? extends IJsonParsable> back, String url, IJsonParsable entity) {
        getNetData(back, url, entity, null);
    }

    public void getNetData(LoadNetworkBack<? extends IJsonParsable> back, String url, IJsonParsable entity, RequestParams params) {
        call(new Request.Builder().url(withQuery(url, params)).get().build(), back, entity);
    }

    public void postData(String url, RequestParams params, LoadNetworkBack<?> back) {
        String body = params == null ? "" : params.toString();
        // Null params still send a request, with an empty form body.
        call(new Request.Builder().url(url).post(RequestBody.create(FORM, body)).build(), back, null);
    }

    public void deleteData(String url, RequestParams params, LoadNetworkBack<?> back) {
        call(new Request.Builder().url(withQuery(url, params)).delete().build(), back, null);
    }

    /** The model type that an anonymous callback names (LoadNetworkBack&lt;Model&gt;), or null. */
    private static Class<?> modelType(LoadNetworkBack<?> back) {
        // Only interfaces declared by the callback's own class are read, so a type argument
        // inherited from a superclass is not found.
        for (Type t : back.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == LoadNetworkBack.class) {
                Type a = ((ParameterizedType) t).getActualTypeArguments()[0];
                // A type argument that is generic or a wildcard is not a Class, so the result is
                // null and the answer stays text.
                if (a instanceof Class) return (Class<?>) a;
            }
        }
        return null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void call(Request request, final LoadNetworkBack back, final IJsonParsable entity) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                MAIN.post(() -> {
                    if (back != null) back.Failure(e.getMessage());
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String text;
                try {
                    // The body is read in full here, since it can be read only once.
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    response.close();
                    // A read failure is passed through onFailure, so the callback gets it as
                    // Failure with the exception's message.
                    onFailure(call, e);
                    return;
                }
                final boolean ok = response.isSuccessful();
                response.close();
                Object model = text;
                Object failure = null;
                if (!ok) {
                    // For a non-success status, the body text itself becomes the failure value.
                    failure = text;
                } else {
                    try {
                        IJsonParsable target = entity;
                        if (target == null && back != null) {
                            Class<?> type = modelType(back);
                            // A model is created only when no entity was given; its no-argument
                            // constructor must exist and be reachable, otherwise the exception
                            // becomes the failure.
                            if (type != null && IJsonParsable.class.isAssignableFrom(type)) {
                                target = (IJsonParsable) type.getDeclaredConstructor().newInstance();
                            }
                        }
                        if (target != null) {
                            // The body must be a JSON object; an array or non-JSON text throws
                            // here and is reported as a failure.
                            target.readFromJson(new JSONObject(text));
                            model = target;
                        }
                    } catch (Exception e) {
                        failure = e.getMessage();
                    }
                }
                final Object result = model;
                final Object error = failure;
                MAIN.post(() -> {
                    // Without a callback the request still runs, but its result is dropped.
                    if (back == null) return;
                    if (error != null) back.Failure(error);
                    else back.Suceess(result);
                });
            }
        });
    }
}
