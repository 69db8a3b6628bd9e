/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.util.performance;

public interface OneapmWebViewClientApi {
    /** Never takes over a URL: the page's own client decides. */
    boolean shouldOverrideUrlLoading(Object webViewAdapter, String url);
    void onPageFinished(Object webViewAdapter, String url);
}
