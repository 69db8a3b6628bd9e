/*
 * Shows an account's "more" page in a WebView, titled from the Account extra or, failing that,
 * from the AccountIntro. When the app's get23GNetWorkNoPicture setting is on, LoadContent
 * downloads the HTML, swaps every img tag for a local placeholder and loads the result as data.
 * Otherwise the URL is loaded directly. The subscribe button opens MediaDetailActivity with
 * request 1002. onActivityResult maps that screen's 2001/2002 results onto bean.isFocus, and
 * onResume redraws the button image from that flag.
 */
package com.galvedex.news.ui.tab.selfmedia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.model.selfmedia.Account;
import com.galvedex.news.model.selfmedia.AccountIntro;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.tool.Tools;
import com.galvedex.news.ui.base.BaseActivity;
import com.galvedex.news.ui.tab.news.ShowWebImageActivity;

/**
 * @ClassName: MediaWebViewActivity
 * @Description: 自媒体详情
 */
public class MediaWebViewActivity extends BaseActivity implements View.OnClickListener {

	private final static String tag = "MediaWebViewActivity";

	private WebView webview;
	private AccountIntro bean;
	private Account account;
	private TextView title;
	private ImageView addFavorite;
	private ImageView btn_reserve_status;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.selfmedia_webview);

			bean = (AccountIntro) getIntent().getSerializableExtra("media_account_intro");
			account = (Account) getIntent().getSerializableExtra("media_account");
			title = (TextView) findViewById(R.id.title_text);
			if (account != null) {
				title.setText(account.public_name);
			} else if (bean != null) {
				// Uses public_name when it is not empty, and title otherwise.
				String s = StringUtils.isEmpty(bean.public_name) ? bean.title : bean.public_name;
				title.setText(s);
			}
			addFavorite = (ImageView) findViewById(R.id.btn_mark);
			btn_reserve_status = (ImageView) findViewById(R.id.btn_reserve_status);

			// The subscribe and favorite buttons are both set GONE here.
			btn_reserve_status.setVisibility(View.GONE);

			btn_reserve_status.setOnClickListener(this);

			ActivityUtils.disableAutoKeyboard(this);
			findViewById(R.id.btn_back).setOnClickListener(this);
			findViewById(R.id.btn_share).setOnClickListener(this);
			addFavorite.setVisibility(View.GONE);

			webview = (WebView) findViewById(R.id.detail_webview);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setWebViewClient(new MyWebViewClient());
			webview.setWebChromeClient(m_chromeClient);

			WebSettings webset = webview.getSettings();
			webset.setBuiltInZoomControls(false);
			// NARROW_COLUMNS makes the WebView fit columns to the screen width.
			webset.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
			// 省流量模式下先下载页面并替换图片再显示
			if (bean != null && !StringUtils.isEmpty(bean.more)) {
				// With the setting on, the HTML is fetched and rewritten off the UI thread before
				// display, instead of calling loadUrl.
				if (DaHeApplication.getInstance().get23GNetWorkNoPicture()) {
					new LoadContent().execute(bean.more);
				} else {
					webview.loadUrl(bean.more);
				}
			}
		} catch (Resources.NotFoundException e) {
			Log.e(tag, e.getMessage(), e);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		ActivityUtils.goBack(this);
		// finish runs after the base back handling and goBack.
		finish();
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {
			case R.id.btn_back:
				onBackPressed();
				break;
			case R.id.btn_reserve_status:
				// With no Account extra, builds one from the intro's token, title and isFocus, so
				// bean must be present on this path.
				if (account == null) {
					account = new Account();
					account.token = bean.token;
					account.public_name = bean.title;
					account.isFocused = bean.isFocus;
				}
				// 1002 is the request code that onActivityResult checks.
				ActivityUtils.gotoOtherPageWithSerializableForResult(this, MediaDetailActivity.class, "media_account",
						account, 1002);
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	protected void onPause() {
		try {
			super.onPause();
			webview.onPause();
		} catch (Exception e) {
			Log.i(tag, e.getMessage(), e);
		}
	}

	/** 让内核可以调用js的子类 **/
	public class JavascriptInterface {

		private Context context;

		public JavascriptInterface(Context context) {
			this.context = context;
		}

		/**
		 * Starts ShowWebImageActivity with the image address in the "image" extra, using the
		 * Context given to the constructor.
		 */
		public void openImage(String img) {
			System.out.println(img);
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
			System.out.println(img);
		}
	}

	class LoadContent extends AsyncTask<String, Integer, String> {

		@Override
		protected String doInBackground(String... params) {
			String content = null;
			try {
				String url = params[0];
				content = Tools.getContent(url);
				// The non-greedy pattern matches each tag only up to its first '>'. For example,
				// <p><img src="a.jpg"></p> becomes <p> followed by the placeholder img and </p>.
				// If getContent returns null, replaceAll throws, the exception is logged and null
				// is returned.
				content = content.replaceAll(
						"<img.*?>",
						"<img src=\"file:///android_asset/image_default_normal.png\" align=\"middle\" width='340'/>");
			} catch (Exception e) {
				Log.i(tag, e.getMessage(), e);
			}
			return content;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			if (result != null) {
				// A null result leaves the WebView empty. The HTML is loaded with about:blank as
				// its base URL, not the page address.
				webview.loadDataWithBaseURL("about:blank", result, "text/html", "utf-8", null);
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

	}

	/**
	 * onShowCustomView is overridden with an empty body, so the view and callback it receives go
	 * unused.
	 */
	WebChromeClient m_chromeClient = new WebChromeClient() {
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
		}
	};

	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is switched on again at both the start and the end of every page load.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	// 更新自媒体信息
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results from MediaDetailActivity (request 1002) change the intro. Other result
		// codes leave isFocus as it was.
		if (requestCode == 1002) {
			if (resultCode == 2001) {
				bean.isFocus = true;
			} else if (resultCode == 2002) {
				bean.isFocus = false;
			}
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			webview.onResume();
			// The followed image shows only when bean exists and isFocus is true, so a missing
			// bean shows the subscribe image.
			btn_reserve_status.setImageResource(bean != null && bean.isFocus ? R.drawable.btn_yidingyue
					: R.drawable.btn_dingyue);
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

}
