/* Stand-in for xUtils 2 (lidroid; not the real library): HTTP through OkHttp, answers handed to the main thread; DbUtils keeps objects in memory. */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
    private int exceptionCode;

    public HttpException(String message) { super(message); }
    public HttpException(Throwable cause) { super(cause); }
    public HttpException(int code, String message) { super(message); exceptionCode = code; }

    public int getExceptionCode() { return exceptionCode; }
}
