// Stand-in for AgentWeb (not the real library): a plain android.webkit.WebView put into the parent it is given,
// with the clients, JavaScript objects, URL loading and life cycle its callers hand it; no progress indicator.
package com.just.agentweb;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.fragment.app.Fragment;

public class AgentWeb {
    public enum SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    private final WebView webView;
    private final UrlLoader urlLoader;
    private final JsInterfaceHolder jsInterfaceHolder;
    private final WebCreator webCreator;
    private final WebLifeCycle webLifeCycle;

    AgentWeb(WebView webView) {
        this.webView = webView;
        urlLoader = new UrlLoader(webView);
        jsInterfaceHolder = new JsInterfaceHolder(webView);
        webCreator = new WebCreator(webView);
        webLifeCycle = new WebLifeCycle(webView);
    }

    public static Builder with(Activity activity) { return new Builder(activity); }

    public static Builder with(Fragment fragment) { return new Builder(fragment.requireActivity()); }

    public UrlLoader getUrlLoader() { return urlLoader; }

    public JsInterfaceHolder getJsInterfaceHolder() { return jsInterfaceHolder; }

    public WebCreator getWebCreator() { return webCreator; }

    public WebLifeCycle getWebLifeCycle() { return webLifeCycle; }

    /** The chain from with() to createAgentWeb(). */
    public static class Builder {
        private final Activity activity;
        private ViewGroup parent;
        private int index = -1;
        private ViewGroup.LayoutParams params;
        private WebView webView;
        private android.webkit.WebViewClient client;
        private android.webkit.WebChromeClient chromeClient;
        private MiddlewareWebClientBase middlewareClient;
        private MiddlewareWebChromeBase middlewareChrome;
        private View errorView;

        Builder(Activity activity) { this.activity = activity; }

        public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            return setAgentWebParent(parent, -1, params);
        }

        public Builder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.index = index;
            this.params = params;
            return this;
        }

        public Builder closeIndicator() { return this; }

        /**
         * This stub adds no progress bar, so closeIndicator and useDefaultIndicator change
         * nothing; AgentWeb itself draws a loading bar of the given colour and height unless it is
         * closed.
         */
        public Builder useDefaultIndicator(int color, int height) { return this; }

        public Builder setWebViewClient(android.webkit.WebViewClient client) { this.client = client; return this; }

        public Builder setWebChromeClient(android.webkit.WebChromeClient client) { this.chromeClient = client; return this; }

        /**
         * The security type, like setOpenOtherPageWays and interceptUnkownUrl, is accepted and
         * ignored in this stub.
         */
        public Builder setSecurityType(SecurityType type) { return this; }

        public Builder useMiddlewareWebClient(MiddlewareWebClientBase client) {
            if (middlewareClient == null) middlewareClient = client; else middlewareClient.last().setNext(client);
            return this;
        }

        public Builder useMiddlewareWebChrome(MiddlewareWebChromeBase client) {
            if (middlewareChrome == null) middlewareChrome = client; else middlewareChrome.last().setNext(client);
            return this;
        }

        /**
         * The error view is kept but never shown here, whereas AgentWeb shows it in place of the
         * page when the main frame fails to load.
         */
        public Builder setMainFrameErrorView(View errorView) { this.errorView = errorView; return this; }

        public Builder setOpenOtherPageWays(Object ways) { return this; }

        public Builder setWebView(WebView webView) { this.webView = webView; return this; }

        public Builder interceptUnkownUrl() { return this; }

        public PreAgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            view.getSettings().setJavaScriptEnabled(true);
            android.webkit.WebViewClient viewClient = client != null ? client : new WebViewClient();
            if (middlewareClient != null) {
                middlewareClient.last().setNext(viewClient);
                viewClient = middlewareClient;
            }
            view.setWebViewClient(viewClient);
            android.webkit.WebChromeClient chrome = chromeClient != null ? chromeClient : new WebChromeClient();
            if (middlewareChrome != null) {
                middlewareChrome.last().setNext(chrome);
                chrome = middlewareChrome;
            }
            view.setWebChromeClient(chrome);
            if (parent != null && view.getParent() == null) {
                if (params != null) parent.addView(view, index, params); else parent.addView(view, index);
            }
            return new PreAgentWeb(new AgentWeb(view));
        }
    }
}
