/*
 * Shows one news article in a WebView, reading a NewsListBean from the "news_item" intent extra.
 * onCreate sets up the comment bar, buttons and WebView, registers two JavaScript bridges and
 * starts NewsDetailTask. That task fetches the NewsBean in the background, builds the HTML with
 * NewsBodyBuilder and loads it. The favourite button adds or removes the article, and
 * FavoriteStateTask then reads the current state back. newsBean is written by the background task
 * and read by the click handlers. A left swipe of more than 300 px opens the comment window. Once
 * a page outside the news API loads, the screen switches to full-screen and touch handling passes
 * straight through.
 */
package com.galvedex.news.ui.tab.news;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.priromex.R;

import com.galvedex.news.DaHeApplication;
import com.galvedex.news.core.NetService;
import com.galvedex.news.model.LoginBean;
import com.galvedex.news.model.NewsBean;
import com.galvedex.news.model.NewsListBean;
import com.galvedex.news.tool.ActivityUtils;
import com.galvedex.news.tool.Log;
import com.galvedex.news.ui.base.CommentHelper;
import com.galvedex.news.ui.loader.AddFavoriteLoader;
import com.galvedex.news.ui.loader.Callback;
import com.galvedex.news.ui.loader.CommentCountUpdater;
import com.galvedex.news.ui.loader.ImageShareTask;
import com.galvedex.news.ui.loader.RemoveFavoriteLoader;
import com.galvedex.news.ui.widget.ProgressWebView;

/**
 * The activity acts as the Callback for AddFavoriteLoader results and as the CommentCountUpdater
 * for the comment window.
 */
@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class NewsDatailActivity extends FragmentActivity implements
		View.OnClickListener, Callback, CommentCountUpdater {

	private static final String tag = "NewsDatailActivity";

	// The list item passed in by the caller. NewsDetailTask copies the video URL onto it.
	private NewsListBean bean;

	private String newsId;

	// Stays null until NewsDetailTask's background work assigns it, which is why the share and
	// title code fall back to bean.
	private NewsBean newsBean;

	private ProgressWebView webview;
	private ImageView addFavorite;

	WebChromeClient m_chromeClient = new WebChromeClient() {
		public void onShowCustomView(View view,
				WebChromeClient.CustomViewCallback cb) {
		}
	};

	private CommentHelper mCommentHelper;

	private CommentWindow mCommentWindow;

	private View reloadBtn;

	// Set only by showExternalPage and never cleared. It makes dispatchTouchEvent skip swipe
	// handling.
	private boolean loadExteralPage = false;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Any failure during setup, including a missing "news_item" extra, is logged and closes
		// the activity.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.news_detail);

			bean = (NewsListBean) getIntent().getSerializableExtra("news_item");
			newsId = bean.getNewsid();

			mCommentHelper = new CommentHelper(this,
					findViewById(R.id.comment_layout), newsId,
					new CommentHelper.OnCommentWindowClickListener() {

						@Override
						public void onClickToShowComment() {
							showComment();
						}
					}, bean.getCommentNum(), null);

			addFavorite = (ImageView) this.findViewById(R.id.btn_mark);
			// Stays disabled until a detail has loaded, so favourite clicks always find newsBean
			// set.
			addFavorite.setEnabled(false);

			ActivityUtils.disableAutoKeyboard(this);

			findViewById(R.id.btn_back).setOnClickListener(this);
			findViewById(R.id.btn_share).setOnClickListener(this);
			addFavorite.setOnClickListener(this);

			reloadBtn = findViewById(R.id.web_reload);
			reloadBtn.setOnClickListener(this);

			webview = (ProgressWebView) findViewById(R.id.news_detail_view);
			ProgressBar progressBar = (ProgressBar) findViewById(R.id.web_progress);
			webview.setCustomProgressBar(progressBar);

			// 允许JavaScript执行
			webview.getSettings().setJavaScriptEnabled(true);

			webview.setWebViewClient(new MyWebViewClient());

			// These names must match the window.newslistener calls written into the page by
			// NewsBodyBuilder.
			webview.addJavascriptInterface(new JavascriptInterfaceOpenImage(
					this), "imagelistener");

			webview.addJavascriptInterface(new JavascriptInterfaceOpenNews(this), "newslistener");
			
			WebSettings s = webview.getSettings();
			s.setBuiltInZoomControls(false);
			s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

			// The reload button runs this same task again.
			new NewsDetailTask(newsId).execute();

		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
			this.finish();
		}

	}

	// Hides the comment and native bars and stretches the WebView to fill its parent with no
	// margins.
	private void showExternalPage() {
		webview.hideProgressBar();
		findViewById(R.id.comment_layout).setVisibility(View.INVISIBLE);
		findViewById(R.id.nativebar_layout).setVisibility(View.INVISIBLE);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		lp.setMargins(0, 0, 0, 0);
		webview.setLayoutParams(lp);
		
		loadExteralPage = true;
	}
	
	@Override
	public void onBackPressed() {
		try {
			webview.onPause();
			// Loading about:blank stops the current page before leaving. isExternal does not count
			// that URL as external.
			webview.loadUrl("about:blank");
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
			case R.id.btn_mark:
				// 添加收藏
				if (!NetService.isConnected(this)) {
					Toast.makeText(this, R.string.toast_no_network,
							Toast.LENGTH_SHORT).show();
					return;
				}
				if (ActivityUtils.checkLogin(this)) {
					final LoginBean loginBean = DaHeApplication.getInstance()
							.getmLoginBean();
					// A value of 1 means the article is already a favourite, so it is removed by
					// its favourite id. Otherwise it is added.
					if (newsBean.getIscollection() == 1) {
						// 删除收藏
						new RemoveFavoriteLoader(this, new Callback() {

							@Override
							public void cleanData(int param) {
								addFavorite.setSelected(false);
								// The button is deselected at once, and the task then reloads the
								// state and favourite id.
								new FavoriteStateTask().execute();
							}
						}).execute(loginBean.userid, newsBean.getFavoriteId());
					} else {
						// 添加收藏
						String hitle = newsBean == null ? bean.getTlilte()
								: newsBean.getCellphonetlilte();
						// AddFavoriteLoader reports back through this activity's cleanData.
						new AddFavoriteLoader(this, getApplicationContext(),
								loginBean.userid, newsId, newsBean, hitle)
								.execute();
					}
				}
				break;
			case R.id.btn_back:
				this.onBackPressed();
				break;
			case R.id.btn_share:
				// Before the detail loads, the list item's title and notes are used and the share
				// URL is null.
				String title = newsBean == null ? bean.getTlilte() : newsBean
						.getCellphonetlilte();
				String content = newsBean == null ? bean.getNotes() : newsBean
						.getNotes();
				String url = newsBean == null ? null : newsBean.getUrl();
				String imgUrl = bean.getBreviaryimges();
				new ImageShareTask(this, title, content, url, imgUrl).execute();
				break;
			case R.id.web_reload:
				new NewsDetailTask(newsId).execute();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}
	}

	@Override
	public void cleanData(int param) {
		switch (param) {
		case 0:
			// 失败
			break;
		case 1:
			// 成功
			addFavorite.setSelected(true);
			new FavoriteStateTask().execute();
			break;
		}
	}

	// Loads the article detail and renders it. A null result means the load failed and shows the
	// reload button.
	private class NewsDetailTask extends AsyncTask<Void, Integer, String> {

		String newsId;

		private NewsDetailTask(String newsId) {
			super();
			this.newsId = newsId;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params) {
			String content = "";
			try {
				newsBean = DaHeApplication
						.getInstance()
						.getDaheManager()
						.getNewsDetail(newsId,
								DaHeApplication.getInstance()
										.getmLoginUserId());
				// The video URL is copied onto the list bean so that the builder and playVideo()
				// can see it. The list thumbnail is copied onto the detail.
				bean.videoURL = newsBean.getVideoURL();
				newsBean.breviaryimges = bean.getBreviaryimges();
				content = NewsBodyBuilder.getBody(newsBean, bean);

				boolean isNoImage = DaHeApplication.getInstance()
						.get23GNetWorkNoPicture();
				// In no-picture mode the non-greedy pattern replaces every img tag up to its first
				// '>' with the default image. This includes the video poster and the icons.
				if (isNoImage)
					content = content.replaceAll(
							"<img.*?>",
							"<img src=\"file:///android_asset/image_default_normal.png\" align='center' width='300'/>");
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
				content = null;
			}
			return content;
		}

		@Override
		protected void onPostExecute(String result) {
			try {
				super.onPostExecute(result);
				if (result == null) {
					reloadBtn.setVisibility(View.VISIBLE);
					return;
				}
				if (newsBean != null)
					addFavorite.setEnabled(true);

				// With a null base URL, WebView treats the page as about:blank, which isExternal
				// excludes, so loading it does not switch to full-screen.
				webview.loadDataWithBaseURL(null, result, "text/html", "UTF-8",
						null);

				addFavorite.setSelected(newsBean.getIscollection() == 1);
				mCommentHelper.setCommentCount(newsBean.getPlnum());
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
			}
		}
	}

	/**
	 * Reads the favourite state and its id back after a keep or a removal, so the next tap on the
	 * mark button does the opposite.
	 */
	private class FavoriteStateTask extends AsyncTask<Void, Integer, NewsBean> {

		@Override
		protected void onPreExecute() {
			addFavorite.setEnabled(false);
		}

		@Override
		protected NewsBean doInBackground(Void... params) {
			try {
				return DaHeApplication.getInstance().getDaheManager()
						.getNewsDetail(newsId, DaHeApplication.getInstance().getmLoginUserId());
			} catch (Exception e) {
				Log.e(tag, e.getMessage(), e);
				return null;
			}
		}

		@Override
		protected void onPostExecute(NewsBean result) {
			// The button is re-enabled even when the fetch fails. The state is copied only when
			// both beans exist.
			addFavorite.setEnabled(true);
			if (result != null && newsBean != null) {
				newsBean.setIscollection(result.getIscollection());
				newsBean.setFavoriteId(result.getFavoriteId());
				addFavorite.setSelected(result.getIscollection() == 1);
			}
		}
	}

	private class MyWebViewClient extends WebViewClient {

		/**
		 * Any URL other than about:blank or the news API prefix counts as external.
		 */
		private boolean isExternal(String url) {
			return !"about:blank".equals(url) && !url.startsWith("http://api.portal.example/api/news");
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 外部页面不暴露本地接口
			if (isExternal(url)) {
				// Both bridges are removed before an external page loads, and nothing in this
				// activity adds them back.
				view.removeJavascriptInterface("imagelistener");
				view.removeJavascriptInterface("newslistener");
			}
			return super.shouldOverrideUrlLoading(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			// Every page start hides the reload button, and onReceivedError shows it again.
			reloadBtn.setVisibility(View.GONE);
			try {
				// 非本站接口页面按外部页面全屏显示
				if (isExternal(url))
					showExternalPage();
			} catch (Exception e) {

			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			reloadBtn.setVisibility(View.VISIBLE);
		}

	}

	// Registered as "imagelistener". openImage opens ShowWebImageActivity with the image passed in
	// the "image" extra.
	public class JavascriptInterfaceOpenImage {
		private Context context;

		public JavascriptInterfaceOpenImage(Context context) {
			this.context = context;
		}

		public void openImage(String img) {
			Intent intent = new Intent();
			intent.putExtra("image", img);
			intent.setClass(context, ShowWebImageActivity.class);
			context.startActivity(intent);
		}

		public void playVideo(String url) {
			Uri uri = Uri.parse(url);
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setDataAndType(uri, "video/*");
			startActivity(it);
		}
	}

	public class JavascriptInterfaceOpenNews {
		private Context context;

		public JavascriptInterfaceOpenNews(Context context) {
			this.context = context;
		}

		/**
		 * Opens another instance of this activity with only newsid set. That instance's
		 * NewsDetailTask loads the rest.
		 */
		public void openNews(String newsid) {
			try {
				NewsListBean bean = new NewsListBean();
				bean.setNewsid(newsid);
				ActivityUtils.gotoOtherPageWithSerializable((Activity)context, NewsDatailActivity.class, "news_item", bean);
			}catch(Exception e){
				Log.i(tag, e.getMessage(), e);
			}
		}
		
		/**
		 * Called by the poster and play-icon links. It uses the video URL that NewsDetailTask
		 * copied onto bean.
		 */
		public void playVideo() {
			try {
			Uri uri = Uri.parse(bean.videoURL);
			Intent it = new Intent(Intent.ACTION_VIEW);
			it.setDataAndType(uri, "video/*");
			startActivity(it);
			}catch(Exception e){
				Log.i(tag, e.getMessage(), e);
			}
		}
	}

	// The x position of the last ACTION_DOWN, used to measure horizontal swipes.
	private int lastX = 0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (loadExteralPage)
			return super.dispatchTouchEvent(event);
		boolean ret = true;
		try {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastX = (int) event.getX();
				break;
			case MotionEvent.ACTION_MOVE:
				if ((lastX - event.getX()) > 300) {
					this.showComment();
					return ret;
				}
				if (event.getX() - lastX > 300) {
					return ret;
				}
				break;
			}
		} catch (Exception e) {
			Log.e(tag, e.getMessage(), e);
		}

		ret = super.dispatchTouchEvent(event);
		return ret;
	}

	private void showComment() {
		try {
			// The comment window is created on first use with this activity as its count updater.
			// If it is already showing, nothing happens.
			if (mCommentWindow == null) {
				// 创建评论弹窗
				mCommentWindow = new CommentWindow(this, this);
			} else if (mCommentWindow.isShown()) {
				return;
			}

			mCommentWindow.show(newsId, null);
		} catch (NumberFormatException e) {
			Log.e(tag, e.getMessage(), e);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Night mode is checked again on every resume.
		DaHeApplication.getInstance().checkNightMode(this);
	}

	@Override
	public void updateCount(int plnum) {
		// The comment window reports an int, but the helper takes a string.
		mCommentHelper.setCommentCount(plnum + "");
	}

}
