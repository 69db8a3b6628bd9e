/* Stand-in for the Qiniu cloud storage SDK (not the real library): the answer to one upload, as UpCompletionHandler receives it. */
package com.qiniu.android.http;

public final class ResponseInfo {
    /** The SDK's code for an upload token that is missing or malformed. */
    public static final int InvalidToken = -5;

    public final int statusCode;
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
