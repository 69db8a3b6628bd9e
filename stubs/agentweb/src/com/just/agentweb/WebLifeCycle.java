// Stand-in for AgentWeb (not the real library): passes the host's life cycle on to the WebView.
package com.just.agentweb;

import android.view.ViewGroup;
import android.webkit.WebView;

public class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) { this.webView = webView; }

    public void onResume() { webView.onResume(); }

    public void onPause() { webView.onPause(); }

    public void onDestroy() {
        if (webView.getParent() instanceof ViewGroup) ((ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
    }
}
