/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils.http.client;

public class HttpRequest {
    public enum HttpMethod { GET, POST, PUT, DELETE }
}
