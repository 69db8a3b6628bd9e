/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils.http;

public class ResponseStream {
    private final int statusCode;
    private final String body;

    public ResponseStream(int statusCode, String body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() { return statusCode; }
    public String readString() { return body; }
}
