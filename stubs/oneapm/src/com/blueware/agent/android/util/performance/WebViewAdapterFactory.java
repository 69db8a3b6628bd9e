/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.util.performance;

import android.webkit.WebView;

public final class WebViewAdapterFactory {
    private WebViewAdapterFactory() { }
    public static Object newWebViewAdapter(WebView webView) { return webView; }
}
