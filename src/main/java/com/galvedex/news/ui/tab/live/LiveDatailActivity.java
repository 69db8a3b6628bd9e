/*
 * Shows a live item chosen by an ID and a type, both read from the "live_detail" intent extra as a
 * two-element string array. Each resume runs LiveDetailTask, which builds a URL in the background
 * based on the type. Type "1" gives a survey page and "2" a sign-up page. Type "5" fetches a video
 * record whose URL goes to an external player as mp4, and this screen then closes. Page URLs load
 * into the WebView, where script can call two bridges to open an image viewer or a news detail
 * screen.
 */
package com.galvedex.news.ui.tab.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.UrlAddr;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.model.VideoDetailBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.tool.StringUtils;
import com.galvedex.news.ui.tab.news.NewsDatailActivity;
import com.galvedex.news.ui.tab.news.ShowWebImageActivity;
import com.galvedex.news.ui.widget.ProgressWebView;

/**
 * 直播详情
 */
@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class LiveDatailActivity extends FragmentActivity implements
		View.OnClickListener {
	final static private String tag = "NewsDatailActivity";
	private String connectId;
	private String livetype;
	private ProgressWebView webview;

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState) {
		// Any setup failure, including a missing extra, is logged and closes the activity.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.live_detail);
			String[] tm = getIntent().getStringArrayExtra("live_detail");
			// An array of any other length leaves connectId and livetype null, so the task later
			// matches no type.
			if (tm.length == 2) {
				connectId = tm[0];
				livetype = tm[1];
			} else {
				Log.e(tag, "无效的connectId和live type", new Exception());
			}
			Log.e("DevTrace", "-----LiveDatail--livetype: ["+livetype+"]---connectId: ["+connectId+"]--");
			findViewById(R.id.btn_mark).setVisibility(View.GONE);
			findViewById(R.id.btn_share).setVisibility(View.GONE);
			findViewById(R.id.btn_back).setOnClickListener(this);
			webview = (ProgressWebView) findViewById(R.id.live_detail_view);
			webview.getSettings().setJavaScriptEnabled(true);
			webview.setWebViewClient(new MyWebViewClient());
			// The bridges are registered only on API 17 and later, where page script can call only
			// methods annotated with JavascriptInterface.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				webview.addJavascriptInterface(new JavascriptInterfaceOpenImage(
						LiveDatailActivity.this), "imagelistener");
				webview.addJavascriptInterface(new JavascriptInterfaceOpenNews(
						LiveDatailActivity.this), "newslistener");
			}
			WebSettings webSettings = webview.getSettings();
			webSettings
					.setBuiltInZoomControls(false);// 不显示缩放按钮
			webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			finish();
		}
	}

	// Exposed to page script as "imagelistener"; openImage passes the given string to
	// ShowWebImageActivity in the "image" extra.
	public class JavascriptInterfaceOpenImage {
		private Context context;

		public JavascriptInterfaceOpenImage(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openImage(String img) {
			System.out.println(img);
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
			System.out.println(img);
		}
	}
	// Exposed as "newslistener"; it builds a news bean holding only the ID and opens
	// NewsDatailActivity with it as "news_item". The context must be an Activity for the cast;
	// failures are only logged.
	public class JavascriptInterfaceOpenNews {
		private Context context;

		public JavascriptInterfaceOpenNews(Context context) {
			this.context = context;
		}

		@JavascriptInterface
		public void openNews(String newsid) {
			try {
				NewsListBean bean = new NewsListBean();
				bean.setNewsid(newsid);
				ActivityUtils.gotoOtherPageWithSerializable(
						(Activity) context,
						NewsDatailActivity.class, "news_item", bean);
			} catch (Exception e) {
				Log.i(tag, e.getMessage(), e);
			}
		}
	}

	@Override
	public void onBackPressed() {
		try {
			// Pauses the WebView before the framework finishes the activity, then the app's own
			// back handling runs.
			webview.onPause();
			super.onBackPressed();
			ActivityUtils.goBack(this);	
		} catch (Exception e) {
			Log.i(tag, e.getMessage(), e);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			switch (v.getId()) {

			case R.id.btn_back:
				onBackPressed();
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}



	@Override
	protected void onResume() {
		super.onResume();
		DaHeApplication.getInstance().checkNightMode(this);
		// Runs on every resume, so coming back to this screen reloads the page or fetches the
		// video again.
		new LiveDetailTask().execute();
	}

	private class LiveDetailTask extends AsyncTask<Void, Integer, String>{
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(Void... params) {
			// Stays empty when livetype matches no branch or a lookup throws.
			String url = "";
			try {
				if(StringUtils.isEquals(livetype,"1")){
					url = UrlAddr.LiveSurvey(connectId, null);
				}else if(StringUtils.isEquals(livetype,"2")){
					//报名
					url = UrlAddr.LiveSignUp(connectId, null);
				}else if(StringUtils.isEquals(livetype,"5")){
					//视频
					VideoDetailBean oVideoDetailBean=DaHeApplication.getInstance().getDaheManager().getVideoDetail(connectId);
					// A null record makes this throw, and the catch leaves url empty.
					url =oVideoDetailBean.getVideourl();
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
			
			return url;
		}
		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				// For video, an empty URL leaves the screen open with nothing loaded. Otherwise
				// the system picks a player for the URI and this activity finishes.
				if(StringUtils.isEquals(livetype,"5")){
					if (!StringUtils.isEmpty(result)) {
						//调用系统播放软件
						Uri uri = Uri.parse(result);
						Intent intent = new Intent(Intent.ACTION_VIEW);
						Log.v("URI:::::::::", uri.toString());
						intent.setDataAndType(uri, "video/mp4");
						startActivity(intent);
						finish();
					}
				}else{
					// Loaded as is for every non-video type, even when empty.
					webview.loadUrl(result);
				}
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}
	}
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning the default keeps link navigation inside this WebView.
			return super.shouldOverrideUrlLoading(view, url);

		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// JavaScript is switched on again at the start and end of every page load in this
			// view.
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}
	WebChromeClient m_chromeClient = new WebChromeClient() {

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
		}
	};
}
