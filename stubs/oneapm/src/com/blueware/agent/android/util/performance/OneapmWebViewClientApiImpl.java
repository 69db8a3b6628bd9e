/* Stand-in for the OneAPM (Blueware) agent (not the real library): the calls its instrumenter injected, forwarded to the plain Android and Gson calls with no measuring. */
package com.blueware.agent.android.util.performance;

public final class OneapmWebViewClientApiImpl implements OneapmWebViewClientApi {
    private OneapmWebViewClientApiImpl() { }
    public static OneapmWebViewClientApi newApi(Object webViewAdapter) { return new OneapmWebViewClientApiImpl(); }
    @Override public boolean shouldOverrideUrlLoading(Object webViewAdapter, String url) { return false; }
    @Override public void onPageFinished(Object webViewAdapter, String url) { }
}
