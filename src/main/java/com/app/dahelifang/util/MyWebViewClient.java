package com.app.dahelifang.util;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The web view client of the Q&A pages: tells its listener when a page starts (state 1) and ends (state 0),
 * lets filters take over links, and asks the page where its videos are (the page answers through
 * JsCallJava.setVideoXy).
 */
public class MyWebViewClient extends WebViewClient {
    public static final int STATE_FINISHED = 0;
    public static final int STATE_STARTED = 1;

    public interface OnStateChange {
        void change(int state, WebView view, String url);
    }

    public interface WebLoadUriFilter {
        /** True when the filter has handled the link, so the web view does not load it. */
        boolean loadUriFilter(WebView view, String url);
    }

    private OnStateChange onStateChange;
    private final List<WebLoadUriFilter> filters = new ArrayList<>();
    private boolean autoPlay;
    public String nowHtmlSource;

    public MyWebViewClient() {
    }

    public MyWebViewClient(OnStateChange onStateChange) {
        this.onStateChange = onStateChange;
    }

    public void setOnStateChange(OnStateChange onStateChange) {
        this.onStateChange = onStateChange;
    }

    public void addLoadUriFilter(WebLoadUriFilter filter) {
        filters.add(filter);
    }

    /** Whether the first video of the page starts by itself once the page has loaded. */
    public void enableAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /** Asks the page for the position and height of its videos. */
    public void getVideoPosition(WebView webView) {
        if (webView == null) return;
        webView.loadUrl("javascript:(function(){var v=document.getElementsByTagName('video');"
                + "for(var i=0;i<v.length;i++){var r=v[i].getBoundingClientRect();window.android.setVideoXy(r.top,r.height);}})()");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (WebLoadUriFilter f : filters) {
            if (f.loadUriFilter(view, url)) return true;
        }
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return shouldOverrideUrlLoading(view, request.getUrl().toString());
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (onStateChange != null) onStateChange.change(STATE_STARTED, view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (onStateChange != null) onStateChange.change(STATE_FINISHED, view, url);
        if (autoPlay) view.loadUrl("javascript:(function(){var v=document.getElementsByTagName('video');if(v.length>0)v[0].play();})()");
    }
}
