/*
 * Sends GET and POST requests as GsonRequests on the shared RequestManager queue and sorts each
 * result into an HttpHandler by its status code. addList merges one page of results into a
 * screen's list.
 */
package cn.priromex.tool.volley;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.shequ.SheQuManager;

/**
 * Requests to the community and activity server (the paths the screens name), with the app's common
 * parameters and the user id; the answer goes to an {@link HttpHandler}.
 */
public class NetRequest {

    static final String HOST = "https://service.news-portal.example";

    private NetRequest() {
    }

    public static <T extends BaseData> void GetRequest(String path, Class<T> clazz, final HttpHandler<T> handler) {
        // The handler's parameters are appended after the builder's own. A name given in both
        // therefore appears twice in the URL.
        Uri.Builder builder = SheQuManager.getBuilderWithUserId(path);
        for (Map.Entry<String, String> e : handler.getsParams().entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        RequestManager.getRequestQueue().add(new GsonRequest<T>(Request.Method.GET, builder.build().toString(), clazz,
                listener(handler), error(handler)));
    }

    public static <T extends BaseData> void PostRequest(String path, Class<T> clazz, final HttpHandler<T> handler) {
        final Uri uri = SheQuManager.getBuilderWithUserId(path).build();
        // The POST goes to HOST plus the path directly. The builder's query parameters travel in
        // the form body instead of the URL.
        RequestManager.getRequestQueue().add(new GsonRequest<T>(Request.Method.POST, HOST + path, clazz,
                listener(handler), error(handler)) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                for (String name : uri.getQueryParameterNames()) params.put(name, uri.getQueryParameter(name));
                // Because they are put after the builder's values, the handler's parameters win
                // where a name is in both.
                params.putAll(handler.getsParams());
                return params;
            }
        });
    }

    /** Type 2 (load more) appends the new items; any other type replaces the list's items with them. */
    public static <E> List<E> addList(List<E> list, List<E> items, int type) {
        // The result may be a new list, so callers must keep the returned one. For example, [a, b]
        // with items [c] gives [a, b, c] for type 2 and [c] for type 1.
        if (list == null) list = new ArrayList<>();
        if (type != 2) list.clear();
        if (items != null) list.addAll(items);
        return list;
    }

    private static <T extends BaseData> Response.Listener<T> listener(final HttpHandler<T> handler) {
        return new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                // A null answer also goes to reqFail, as null.
                if (response != null && response.getStatusCode() == 0) handler.reqSuccess(response);
                else handler.reqFail(response);
            }
        };
    }

    private static Response.ErrorListener error(final HttpHandler<?> handler) {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A null error yields an empty string. An error without a message yields the text
                // "null".
                handler.reqError(error == null ? "" : String.valueOf(error.getMessage()));
            }
        };
    }
}
