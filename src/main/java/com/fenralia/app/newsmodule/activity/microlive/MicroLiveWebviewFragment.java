package com.fenralia.app.newsmodule.activity.microlive;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

/** The live feed as the server's web page (open_micro_webview 1); the order goes to its script. */
public class MicroLiveWebviewFragment extends Fragment {
    public WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webview = new WebView(inflater.getContext());
        String url = getArguments() == null ? null : getArguments().getString("url");
        if (url != null) webview.loadUrl(url);
        return webview;
    }

    /** Tells the page the order: 0 newest first, 1 oldest first. */
    public void callOrderJS(int order) {
        if (webview != null) webview.loadUrl("javascript:changeOrder(" + order + ")");
    }
}
