/*
 * Answers a web page's token request by calling the page's ddWebToNativeGetToken function back. A
 * logged-in user's token is passed as the argument; otherwise the function is called with no
 * argument and the login check starts.
 */
package com.ralnenor.module_main.js;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.ralnenor.module_main.manager.LoginInfoManagerKt;
import com.ralnenor.module_main.manager.LoginManagerKt;

/**
 * web访问原生接口的通道
 */
public final class AndroidLoginInterface {

    private Activity ctx;
    private WebView webView;

    public AndroidLoginInterface(Activity ctx, WebView webView) {
        this.ctx = ctx;
        this.webView = webView;
    }

    @JavascriptInterface
    public void ddWebToNativeGetToken(String title) {
        // JavascriptInterface calls arrive on a background thread, and evaluateJavascript must run
        // on the UI thread, so the reply is posted there.
        ctx.runOnUiThread(() -> {
            if (LoginManagerKt.isLogin()) {
                webView.evaluateJavascript("javescript:ddWebToNativeGetToken('" + LoginInfoManagerKt.getUserToken()+"')", null);
            } else {
                // The page is answered with no token before the login check starts, so the page is
                // not left waiting.
                webView.evaluateJavascript("javescript:ddWebToNativeGetToken()", null);
                LoginManagerKt.checkLogin(ctx);
            }
        });
    }
}
