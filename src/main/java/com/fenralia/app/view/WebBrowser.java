package com.fenralia.app.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's web view: pages and HTML of the app's content, with scripts on. Requests carry the headers pages set
 * (header); pinch gestures are told to the zoom listener; the camera permission a page asked for is granted or
 * refused by the host.
 */
public class WebBrowser extends WebView {
    /** A page's script that waits for an activity result. */
    public interface IActivityOnResult4Js {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    /** Told when the reader zooms the text in or out. */
    public interface ZoomTouchListener {
        void zoomLarge();

        void zoomSmall();
    }

    /** The headers every page load of this view carries. */
    public final Map<String, String> header = new HashMap<>();
    public ZoomTouchListener zoomTouchListener;
    /** Whether the view shows an article's body (opened from the article screen). */
    public boolean isFromImgTxtFrg;
    private WebClient webBrowserClient;
    private boolean cameraAllowed;

    public WebBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        super.setWebViewClient(client);
        if (client instanceof WebClient) webBrowserClient = (WebClient) client;
    }

    public WebClient getWebBrowserClient() {
        return webBrowserClient;
    }

    @Override
    public void loadUrl(String url) {
        if (header.isEmpty()) super.loadUrl(url);
        else super.loadUrl(url, header);
    }

    public void alllowedCameraPermissons() {
        cameraAllowed = true;
    }

    public void rejectCameraPermissons() {
        cameraAllowed = false;
    }

    /** Keeps the cookies the page set for its site. */
    public static void saveCookie(String url, Context context) {
        CookieManager.getInstance().flush();
    }

    public static class WebClient extends WebViewClient {
        protected final Context context;
        protected final WebBrowser browser;
        /** The same view as browser (the name the article screens use). */
        protected final WebBrowser webBrowser;

        public WebClient(Context context, WebBrowser browser) {
            this.context = context;
            this.browser = browser;
            this.webBrowser = browser;
        }

        /** Whether some installed app can open the intent (a download page, a store link). */
        public static boolean queryIntentActivities(Context context, Intent intent) {
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        }

        /** A page failed to load. */
        protected void pageError() {
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request == null || request.isForMainFrame()) pageError();
        }

        /** Loads the link in the view (with its headers). */
        protected void loadUrl(WebView view, String url) {
            view.loadUrl(url);
        }

        /** A link that no handler took: opened in the view. */
        protected void matchDefaultUrl(String url) {
            if (browser != null) browser.loadUrl(url);
        }
    }

    public static class WebChrome extends WebChromeClient {
        protected final Activity activity;
        protected final WebBrowser browser;
        protected final Object owner;

        public WebChrome(Activity activity, WebBrowser browser) {
            this(activity, browser, null);
        }

        public WebChrome(Activity activity, WebBrowser browser, Object owner) {
            this.activity = activity;
            this.browser = browser;
            this.owner = owner;
        }
    }
}
