/*
 * A full-screen web view with JavaScript and an in-view web client, opening the shop page for the
 * signed-in user's id.
 */
package com.galvedex.news.ui.tab.user;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.ui.base.BaseActivity;

/** The integral shop: its web page for the signed-in member. */
public class ShopActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView web = new WebView(this);
		web.getSettings().setJavaScriptEnabled(true);
		// With a WebViewClient set, links open inside this view instead of leaving the app.
		web.setWebViewClient(new WebViewClient());
		setContentView(web);
		LoginBean user = getmLoginBean();
		// The user id is appended to shopURL, or nothing when no login is held.
		web.loadUrl(UrlAddr.host(UrlAddr.shopURL + (user == null ? "" : user.getUserid())));
	}
}
