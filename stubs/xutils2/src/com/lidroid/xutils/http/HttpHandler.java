/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils.http;

import okhttp3.Call;

public class HttpHandler<T> {
    private final Call call;

    public HttpHandler(Call call) { this.call = call; }

    public void cancel() { call.cancel(); }
    public boolean isCancelled() { return call.isCanceled(); }
}
