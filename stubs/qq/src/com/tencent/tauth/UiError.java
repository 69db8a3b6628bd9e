/* Stand-in for the Tencent QQ Open SDK (not the real library): no QQ app and no QQ server here, so sign-in and sharing end in onError for the caller. */
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;
    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode; this.errorMessage = errorMessage; this.errorDetail = errorDetail;
    }
}
