/*
 * Hosts a WebView screen that loads the URL from the "shortUrl" extra. The "webtype" extra sets
 * the title and share-button visibility, and when offline the screen falls back to an ACache copy
 * of the page. Page scripts reach the app through the JsInteration object registered as
 * "toAndroid", which opens more instances of this screen, images, login and the dialer, and stores
 * the share payload the share button later hands to ShareUtilsActivity. A JSON user-info payload
 * is pushed into the page on resume and on request, but only while the page host matches the host
 * of shortUrl. MyWebChromeClient moves HTML5 full-screen video into a separate container and back,
 * recording it in xCustomView, which back handling checks first.
 */
package cn.priromex.module.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.basis.ShareVideo;
import cn.priromex.module.base.news.ImgUrls;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.user.User;
import cn.priromex.module.news.NewsDescImageActivity;
import cn.priromex.tool.GsonUtil;
import cn.priromex.tool.ShareUtilsActivity;
import cn.priromex.tool.cache.ACache;

import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.blueware.agent.android.instrumentation.GsonInstrumentation;
import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sina.weibo.sdk.api.WebpageObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.jokar.permissiondispatcher.annotation.NeedsPermission;

/**
 * Holds the WebView, its two clients and the state they share. A rightward fling, detected by
 * MyOnGestureListener1, closes the screen.
 */
public class VideoActivity extends BasisActivity implements OnClickListener {
	private ACache aCache;
	Gson mGson = new Gson();

	private final static String APP_ID = "1234567890";
	private final static String APP_TY = "a";
	/**
	 * Starts at -1 and is not changed in this class, so the check in onDestroy sees -1.
	 */
	private int newCommentCount = -1;
	/**
	 * Set by onReceivedError and read, then cleared, by onPageFinished, so an error shows its
	 * message for one finished load only.
	 */
	private boolean loadError;
	private ImageView back, webshare;
	private LinearLayout layoutAll;
	private LinearLayout layoutContent;
	private TextView textViewLoading;
	private TextView webTitle;
	/**
	 * Chosen from the intent in onCreate; 0 when the extra is absent. Values 1 to 5 adjust the
	 * header, and any other value leaves the layout defaults.
	 */
	private int webtype;
	/**
	 * Filled only from page script through getProgramObject; while it is null the share button
	 * does nothing.
	 */
	private ShareVideo shareVideo;
	/**
	 * Page URL to load, and also the reference host that isShortUrlHost compares against before
	 * user data is sent to a page.
	 */
	private String shortUrl;
	/**
	 * Static, so it is shared by every instance of this screen; onResume clears it when set.
	 */
	public static boolean shareToWeixinSuccess;
	private MyWebChromeClient myWebChromeClient;
	private boolean good;
	private WebSettings settings;
	private WebView webview;
	private FrameLayout videoview;
	/**
	 * Written by the page through JsInteration.dail just before dial() reads it.
	 */
	private String mPhoneNo;
	/**
	 * Non-null exactly while a full-screen video view is shown in videoview; inCustomView and the
	 * back handling depend on it.
	 */
	private View xCustomView;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;

	/** Called when the activity is first created. */
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The gesture detector is built before findViews so it exists when the WebView's touch
		// listener is attached right after.
		gestureDetector = new GestureDetector(this, new MyOnGestureListener1());
		aCache = ACache.get(this);
		findViews();
		setCustomOnTouchListener(webview);
		// Without an intent both values keep their defaults: webtype 0 and shortUrl null.
		if (getIntent() != null) {
			webtype = getIntent().getIntExtra("webtype", 0);// 0为预设值，看需要
			shortUrl = getIntent().getStringExtra("shortUrl");
		}

		// Types 1 to 3 show a fixed title and hide sharing, 4 hides the title but allows sharing,
		// and 5 hides both.
		if (webtype == 1) {
			webTitle.setText("搜索");
			webshare.setVisibility(View.GONE);
		} else if (webtype == 2) {
			webTitle.setText("收藏");
			webshare.setVisibility(View.GONE);
		} else if (webtype == 3) {
			webTitle.setText("历史纪录");
			webshare.setVisibility(View.GONE);
		} else if (webtype == 4) {
			webTitle.setVisibility(View.GONE);
			webshare.setVisibility(View.VISIBLE);
		} else if (webtype == 5) {
			webTitle.setVisibility(View.GONE);
			webshare.setVisibility(View.GONE);
		}

		/** 加载web */
		String newsUrl = shortUrl;

		// 网络链接
		if (MainApplication.getInstance().isNetAvailable()) {
			// Online: normal HTTP caching rules apply, and the background follows the night-theme
			// setting before the URL loads.
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			if (MainApplication.getInstance().getNightTheme()) {
				webview.setBackgroundColor(getResources().getColor(
						R.color.white_night));
			} else {
				webview.setBackgroundColor(getResources()
						.getColor(R.color.white));
			}
			if (MainApplication.getInstance().isSaveFlow()
					&& !MainApplication.getInstance().isWifi()) {
			}
			webview.loadUrl(newsUrl);
		} else {
			// Offline: the WebView may use stale cached resources, and a page body stored in
			// ACache under the URL key is rendered directly with loadData. Without such an entry
			// the URL is still requested and served from the WebView cache if possible.
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

			// 无网络时优先使用本地缓存的页面内容
			String summary = aCache.getAsString(newsUrl);
			settings.setDefaultTextEncodingName("utf-8");
			if (summary != null) {
				webview.loadData(summary, "text/html; charset=UTF-8", null);
			} else {
				webview.loadUrl(newsUrl);
			}
		}
	}

	@SuppressLint("JavascriptInterface")
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private void findViews() {
		// requestWindowFeature must be called before setContentView, or Android throws when the
		// feature is requested after content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_video);
		back = (ImageView) findViewById(R.id.webback);
		back.setOnClickListener(this);

		webTitle = (TextView) findViewById(R.id.webTitle);
		webshare = (ImageView) findViewById(R.id.webshare);
		webshare.setOnClickListener(this);

		layoutAll = (LinearLayout) findViewById(R.id.layout_all);
		layoutContent = (LinearLayout) findViewById(R.id.layout_content);
		textViewLoading = (TextView) findViewById(R.id.textView_loading);
		videoview = (FrameLayout) findViewById(R.id.video_view);
		webview = (WebView) findViewById(R.id.webview);
		settings = webview.getSettings();

		// From API 14 the stored font size is used directly as a text-zoom percentage. Older
		// versions map only the exact values 50, 100, 150 and 200 to the four TextSize steps, so
		// any other value leaves the default size.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			settings.setTextZoom(MainApplication.getInstance().getFontSize());
		} else {
			int fontSize = MainApplication.getInstance().getFontSize();
			if (fontSize == 50) {
				settings.setTextSize(WebSettings.TextSize.SMALLER);
			} else if (fontSize == 100) {
				settings.setTextSize(WebSettings.TextSize.NORMAL);
			} else if (fontSize == 150) {
				settings.setTextSize(WebSettings.TextSize.LARGER);
			} else if (fontSize == 200) {
				settings.setTextSize(WebSettings.TextSize.LARGEST);
			}
		}
		// Turns on storage and caching before the scripting and layout settings below are applied.
		initWebViewForHTML5Cache(this, settings);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 支持自适应
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);

		// The chrome client is kept in a field because hideCustomView calls back into it.
		myWebChromeClient = new MyWebChromeClient();
		WebViewClient mWebViewClient = new HelloWebViewClient();
		if (!(webview instanceof WebView)) {
			webview.setWebViewClient(mWebViewClient);
		} else {
			WebViewInstrumentation.setWebViewClient(webview,
					mWebViewClient);
		}
		webview.setWebChromeClient(myWebChromeClient);
		// Page scripts see JsInteration's @JavascriptInterface methods as the global object
		// "toAndroid".
		webview.addJavascriptInterface(new JsInteration(), "toAndroid");
	}

    /**
     * Enables DOM storage, databases, saved form data and the app cache, which lives in the app's
     * cache directory, while file access is turned off.
     */
    private void initWebViewForHTML5Cache(Context context, WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setSaveFormData(true);
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());
        // The size cap is set only below API 18; 8 * 1024 * 1024 gives 8,388,608 bytes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            settings.setAppCacheMaxSize(8 * 1024 * 1024);
        }
    }

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@NeedsPermission(value = { Manifest.permission.CALL_PHONE })
	public void dial() {
		// Does nothing for a null or empty number. ACTION_DIAL opens the dialer with the number
		// filled in, and it is started only when CALL_PHONE is already granted.
		if (!TextUtils.isEmpty(mPhoneNo)) {
			Intent call = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + mPhoneNo));
			if (ActivityCompat.checkSelfPermission(this,
					Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				startActivity(call);
			}
		}
	}

	@Override
	public void onResume() {
		// Pushes the current user info into the page each time the screen comes back to the front.
		initUserData();
		// webview调用onresume onpause的方法
		try {
			// WebView.onResume is called through reflection; any reflection failure is printed and
			// ignored, so the activity still resumes.
			Method onResume = webview.getClass().getMethod("onResume");
			onResume.invoke(webview, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		super.onResume();
		// Clears the static flag the first time the screen resumes after it was set.
		if (shareToWeixinSuccess) {
			shareToWeixinSuccess = false;
		}
	}

	/**
	 * Builds a Base from the app id, type, token, version and device id, plus the local user only
	 * when logged in, and sends both to the page script getUserInfoFromClient.
	 */
	private void initUserData() {
		Base base = new Base(APP_ID, APP_TY, MainApplication.getInstance()
				.getToken(), MainApplication.version,
				MainApplication.deviceId);
		User user = null;
		if (MainApplication.getInstance().isLogined()) {
			user = MainApplication.getInstance().getLocalUser();
		}
		UserInfo userInfo = new UserInfo(base, user);

		// serializeNulls keeps a missing user as "user":null in the JSON instead of dropping the
		// key.
		Gson gsonbuilder = new GsonBuilder().serializeNulls().create();
		String json;
		if (!(gsonbuilder instanceof Gson)) {
			json = gsonbuilder.toJson(userInfo);
		} else {
			json = GsonInstrumentation.toJson(gsonbuilder, userInfo);
		}

		if (json != null) {
			// Backslashes are doubled first so the backslashes added for quotes are not doubled
			// again. For example {"a":"x"} becomes {\"a\":\"x\"}, which reads back as the original
			// text inside the single-quoted JavaScript literal.
			final String escaped = json.replace("\\", "\\\\").replace("\"", "\\\"");
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Sends nothing when the current page or shortUrl is null, or when the hosts
					// differ. The comparison ignores case, so "Example.com" matches "example.com".
					if (isShortUrlHost(webview.getUrl())) {
						webview.loadUrl("javascript:getUserInfoFromClient('"
								+ escaped + "')");
					}
				}
			});
		}
	}

	/** Whether the page shown is on the host of the page this screen opened. */
	private boolean isShortUrlHost(String url) {
		if (url == null || shortUrl == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		return host != null && host.equalsIgnoreCase(Uri.parse(shortUrl).getHost());
	}

	@Override
	protected void onPause() {
		super.onPause();
		// webview调用onresume onpause的方法
		try {
			// Pauses the WebView through reflection after the activity pauses; failures are only
			// printed.
			Method onPause = webview.getClass().getMethod("onPause");
			onPause.invoke(webview, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// webview调用onresume onpause的方法
		try {
			// Resumes the WebView again on restart, with the same reflective call and error
			// handling as onResume.
			Method onResume = webview.getClass().getMethod("onResume");
			onResume.invoke(webview, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The WebView is detached from its parent before destroy() so it is no longer attached to
		// the layout when torn down.
		layoutContent.removeView(webview);
		webview.destroy();
		if (newCommentCount == -1 && good) {
		}
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.webback:
			this.finish();
			break;
		// Shares only after the page has supplied a ShareVideo. Sends it as the "video" extra with
		// intentType 1.
		case R.id.webshare:
			if (shareVideo != null) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("video", shareVideo);
				bundle.putInt("intentType", 1);
				Intent intent = new Intent(this, ShareUtilsActivity.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
			break;
		default:
			break;

		}
	}

    /**
     * Returns a new WebpageObject with no fields set.
     */
    private WebpageObject getWebpageObj() {
        return new WebpageObject();
    }

	@Override
	public void onBackPressed() {
		// While a video is full screen, Back leaves full screen instead of closing the screen.
		if (inCustomView()) {
			hideCustomView();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the page history. Outside full screen and with history left, the key is
		// consumed; otherwise the default handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && !inCustomView() && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Shows HTML5 full-screen video in videoview in landscape and supplies the video poster and
	 * loading view.
	 */
	public class MyWebChromeClient extends WebChromeClient {
		private Bitmap xdefaltvideo;
		private View xprogressvideo;

		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
			// Orientation and the hidden main layout are applied before the duplicate check, so a
			// rejected second request leaves the current full-screen state as it is.
			VideoActivity.this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			layoutAll.setVisibility(View.GONE);
			// if a view already exists then immediately terminate the new one
			if (xCustomView != null) {
				// Only one custom view is kept; the new one is refused at once through its own
				// callback.
				callback.onCustomViewHidden();
				return;
			}
			// The view fills the video container, the field and callback are recorded for
			// onHideCustomView, and the window goes full screen.
			videoview.addView(view,new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// 隐藏视频全屏
		@Override
		public void onHideCustomView() {
			if (xCustomView == null)// 不是全屏播放状态
				return;
			// Undoes onShowCustomView in reverse: leaves full screen and returns to portrait,
			// removes the view and clears the field, tells the WebView through the stored
			// callback, then shows the main layout again.
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			xCustomView.setVisibility(View.GONE);
			videoview.removeView(xCustomView);
			xCustomView = null;
			videoview.setVisibility(View.GONE);
			xCustomViewCallback.onCustomViewHidden();
			layoutAll.setVisibility(View.VISIBLE);
		}

		@Override
		public Bitmap getDefaultVideoPoster() {
			// The poster bitmap is decoded once and reused on later calls.
			if (xdefaltvideo == null) {
				xdefaltvideo = BitmapFactoryInstrumentation.decodeResource(getResources(),R.drawable.app_panel_video_icon);
			}
			return xdefaltvideo;
		}

		@Override
		public View getVideoLoadingProgressView() {
			// The progress view is inflated once, with no parent, and reused.
			if (xprogressvideo == null) {
				LayoutInflater inflater = LayoutInflater.from(VideoActivity.this);
				xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			VideoActivity.this.setTitle(title);
		}
	}

	public boolean inCustomView() {
		return (xCustomView != null);
	}

	public void hideCustomView() {
		myWebChromeClient.onHideCustomView();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Tracks load errors, sends download links to other apps and starts video playback once a page
	 * finishes. Both callbacks first forward to an instrumentation API created lazily from the
	 * view.
	 */
	private class HelloWebViewClient extends WebViewClient {
		private OneapmWebViewClientApi api;

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (api == null) {
				api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory
						.newWebViewAdapter(view));
			}
			// If the instrumentation layer handles the URL, the WebView skips it.
			if (api.shouldOverrideUrlLoading(
					WebViewAdapterFactory.newWebViewAdapter(view), url)) {
				return true;
			}
			// Only URLs ending exactly in "down=1" go to ACTION_VIEW and return true, so the
			// WebView does not load them. For example "...?down=1" leaves the app, while
			// "...?down=10" or "...?down=1&x=2" returns false and loads in place.
			if (url.endsWith("down=1")) {
				Uri uri = Uri.parse(url);
				Log.i("webviewtest","shouldOverrideUrlLoadinguri: "+uri);
            	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            	startActivity(intent); 
			} else {
				return false;
			}
			return true;
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			 if (api == null){
                 api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory
                         .newWebViewAdapter(view));
             }
             api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view),
                     url);
			
			// Shows the failure message once after an error and resets the flag, so the next
			// successful load hides the message.
			if (loadError) {
				textViewLoading.setText(getString(R.string.failed_to_load_data));
				textViewLoading.setVisibility(View.VISIBLE);
				loadError = false;
			} else {
				textViewLoading.setVisibility(View.GONE);
			}
			
			// Calls play() on every video element of the finished page.
			String jsCode = "javascript:(function() { var videos = document.getElementsByTagName('video'); for(var i=0;i<videos.length;i++){videos[i].play();}})()";
			webview.loadUrl(jsCode);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// Only records the error; onPageFinished shows it.
			loadError = true;
		}
	}

	/**
	 * Closes the screen on a mainly horizontal rightward fling.
	 */
	class MyOnGestureListener1 extends MyOnGestureListener {

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// The first event can be null, in which case the fling is ignored.
			if (e1 == null || e2 == null) {
				return false;
			}

			if (Math.abs(velocityX) > Math.abs(velocityY)) {
				// Needs a rightward move longer than mMinSwipeDistance and a vertical drift under
				// half of it. With a minimum of 100, x from 50 to 200 with drift 30 closes the
				// screen, but drift 60 does not.
				if (e2.getX() - e1.getX() > mMinSwipeDistance
						&& Math.abs(e2.getY() - e1.getY()) < mMinSwipeDistance / 2) {
					finish();
					overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
				}
			}
			// Always returns false, so the fling is never marked as consumed.
			return false;
		}

	}

	/**
	 * Serialized by Gson as the "base" object of the user-info payload, with field names taken as
	 * they stand.
	 */
	private class Base {
		private String appid;
		private String ty;
		private String tn;
		private String v;
		private String dt;

		public Base(String appid, String ty, String tn, String v, String dt) {
			super();
			this.appid = appid;
			this.ty = ty;
			this.tn = tn;
			this.v = v;
			this.dt = dt;
		}

	}

	/**
	 * Top-level payload sent to the page: "base" plus "user", where user is null when not logged
	 * in.
	 */
	private class UserInfo {

		private Base base;
		private User user;

		public UserInfo(Base base, User user) {
			super();
			this.base = base;
			this.user = user;
		}

	}

	/**
	 * Runs on a WebView background thread when called from page script, so any WebView call inside
	 * goes through runOnUiThread.
	 */
	private class JsInteration {

		@JavascriptInterface
		public void dail(String phoneNo) {
			mPhoneNo = phoneNo;
			dial();
		}

		@JavascriptInterface
		public void openWith(String json) {
			Gson gson = new Gson();
			// Parses the page's JSON into News and passes it to goDesc.
			News news = GsonInstrumentation.fromJson(gson, json, News.class);
			goDesc(news);
		}

		@JavascriptInterface
		public void appToLink(String url) {
			// Opens a new instance of this screen for the URL with webtype 4: title hidden,
			// sharing shown. A null or empty URL is ignored.
			if (!TextUtils.isEmpty(url)) {
				Log.w("TAG", "webvideo>>>>>>>>>>" + url);
				Intent intent = new Intent(VideoActivity.this,
						VideoActivity.class);
				intent.putExtra("webtype", 4);
				intent.putExtra("shortUrl", url);
				startActivity(intent);
			}
		}
		
		@JavascriptInterface
		public void appToLinkSearch(String url) {
			// Like appToLink but with webtype 5, which hides both title and sharing.
			if (!TextUtils.isEmpty(url)) {
				Log.w("TAG", "webvideo>>>>>>>>>>" + url);
				Intent intent = new Intent(VideoActivity.this,
						VideoActivity.class);
				intent.putExtra("webtype", 5);
				intent.putExtra("shortUrl", url);
				startActivity(intent);
			}
		}

		@JavascriptInterface
		public void getProgramObject(String data) {
			// Stores the share payload that the share button reads later.
			shareVideo = GsonUtil.getObject(data, ShareVideo.class);
		}

		@JavascriptInterface
		public void toLogin() {
			startActivity(new Intent(VideoActivity.this, LoginActivity.class));
		}

		@JavascriptInterface
		public void openPic(String json) {
			Gson gson = new Gson();
			ImgUrls imgUrls = GsonInstrumentation.fromJson(gson, json, ImgUrls.class);
			// Opens nothing when the JSON gives no object or no image URL string.
			if (imgUrls == null || imgUrls.getImgsUrlStr() == null) {
				return;
			}
			Intent intent = new Intent(VideoActivity.this,
					NewsDescImageActivity.class);
			// Passes the image URL string and the index of the image to show first.
			intent.putExtra("imageUrls", imgUrls.getImgsUrlStr());
			intent.putExtra("image_position", imgUrls.getCurrentImgNum());
			startActivity(intent);

		}

		@JavascriptInterface
		public void getUserInfoFromAndroid() {
			Base base = new Base(APP_ID, APP_TY, MainApplication
					.getInstance().getToken(), MainApplication.version,
					MainApplication.deviceId);
			User user = null;
			if (MainApplication.getInstance().isLogined()) {
				user = MainApplication.getInstance().getLocalUser();
			}
			UserInfo userInfo = new UserInfo(base, user);

			Gson gsonbuilder = new GsonBuilder().serializeNulls().create();
			String json;
			if (!(gsonbuilder instanceof Gson)) {
				json = gsonbuilder.toJson(userInfo);
			} else {
				json = GsonInstrumentation.toJson(gsonbuilder, userInfo);
			}

			if (json != null) {
				final String escaped = json.replace("\\", "\\\\").replace("\"", "\\\"");
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// The URL is read on the UI thread because WebView getters must be called
						// there.
						if (isShortUrlHost(webview.getUrl())) {
							webview.loadUrl("javascript:getUserInfoFromClient('"
									+ escaped + "')");
						}
					}
				});
			}
		}

	}

}
