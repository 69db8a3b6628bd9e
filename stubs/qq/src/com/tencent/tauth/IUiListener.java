/* Stand-in for the Tencent QQ Open SDK (not the real library): no QQ app and no QQ server here, so sign-in and sharing end in onError for the caller. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);
    void onError(UiError e);
    void onCancel();
}
