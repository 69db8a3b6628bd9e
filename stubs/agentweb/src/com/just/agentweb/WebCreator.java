// Stand-in for AgentWeb (not the real library): hands out the AgentWeb's WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class WebCreator {
    private final WebView webView;

    WebCreator(WebView webView) { this.webView = webView; }

    public WebView getWebView() { return webView; }
}
