package com.fenralia.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The app's web view: pages and HTML of the app's content, with scripts on.
 */
public class WebBrowser extends WebView {

    public WebBrowser(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
    }

    public static class WebClient extends WebViewClient {
        /** Whether some installed app can open the intent (a download page, a store link). */
        public static boolean queryIntentActivities(Context context, Intent intent) {
            return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
        }
    }
}
