/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.instrumentation.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class WebViewInstrumentation {
    private WebViewInstrumentation() { }
    public static void setWebViewClient(WebView webView, WebViewClient client) { webView.setWebViewClient(client); }
}
