// Stand-in for AgentWeb (not the real library): a WebChromeClient in a chain; what a middleware does not
// override goes on to the next one, the last to the client given with setWebChromeClient.
package com.just.agentweb;

import android.view.View;
import android.webkit.WebView;

public class MiddlewareWebChromeBase extends WebChromeClient {
    private android.webkit.WebChromeClient next;

    void setNext(android.webkit.WebChromeClient next) { this.next = next; }

    MiddlewareWebChromeBase last() {
        MiddlewareWebChromeBase m = this;
        while (m.next instanceof MiddlewareWebChromeBase) m = (MiddlewareWebChromeBase) m.next;
        return m;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (next != null) next.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (next != null) next.onReceivedTitle(view, title);
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        if (next != null) next.onShowCustomView(view, callback);
    }

    @Override
    public void onHideCustomView() {
        if (next != null) next.onHideCustomView();
    }
}
