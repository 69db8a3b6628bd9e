package com.fenralia.app.newsmodule.fragment.webview;

/**
 * A channel (catalog_type 9 or 18) that is a web page shown in the navigation's place: the web
 * fragment, where cancelling the sign-in it asks for still opens the page.
 */
public class NavigateLinkFragment extends WebViewFragment {
}
