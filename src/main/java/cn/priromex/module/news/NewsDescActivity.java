/*
 * Shows one news article, taken from the News in the launching intent, inside a WebView framed by
 * a native author header and a bottom bar for comments, praise, favourites, sharing and
 * subscribing. onCreate picks how the page loads: from the network with night or no-picture flags,
 * or from a local cache when offline. Clicks and swipes send requests and update the bar from
 * their results. The page calls back through the toAndroid JavaScript bridge and the chrome
 * client, which handles fullscreen video and file choosing. Comment, praise and favourite changes
 * are reported on close through EventBus and the activity result.
 */
package cn.priromex.module.news;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.FrameLayout.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.framework.RoundImageView.RoundedImageView;
import cn.priromex.framework.TitleController;
import cn.priromex.module.base.BaseData;
import cn.priromex.module.base.BasisActivity;
import cn.priromex.module.base.DemoHXSDKHelper;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.news.ImgUrls;
import cn.priromex.module.base.news.News;
import cn.priromex.module.base.praise.PraiseData;
import cn.priromex.module.base.user.User;
import cn.priromex.module.find.FindSubscribeFragment;
import cn.priromex.module.huodong.ImageUtil;
import cn.priromex.tool.BaseTools;
import cn.priromex.tool.MySystem;
import cn.priromex.tool.ShareUtilsActivity;
import cn.priromex.tool.cache.ACache;
import cn.priromex.tool.praise.PraiseEntity;
import cn.priromex.tool.praise.PraiseHelper;
import cn.priromex.tool.praise.StarFactory;
import cn.priromex.tool.volley.GsonRequest;
import cn.priromex.tool.volley.HttpHandler;
import cn.priromex.tool.volley.NetRequest;
import cn.priromex.tool.volley.RequestManager;

import com.android.volley.NetworkError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blueware.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.utils.Utility;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.jokar.permissiondispatcher.annotation.NeedsPermission;
import org.jokar.permissiondispatcher.annotation.RuntimePermissions;

@RuntimePermissions
public class NewsDescActivity extends BasisActivity implements View.OnClickListener {
	private RelativeLayout rlPraise,rlCollect,rlComment;
	/**
	 * Set from the "news" intent extra in onCreate and dereferenced throughout without null
	 * checks, so the launcher must always supply it.
	 */
	private News news;
	private WebView webview;
	private WebSettings settings;
	private RoundedImageView imageViewMediaLogo;
	private TextView textViewMediaName,textViewLoading, tvTime,tvTag;
	private LinearLayout layoutAll, layoutContent, layoutMedia;
	private FrameLayout videoview;
	/**
	 * Non-null only while the page shows fullscreen video; inCustomView, onBackPressed and
	 * onKeyDown all branch on it.
	 */
	private View xCustomView;
	private WebChromeClient.CustomViewCallback xCustomViewCallback;
	private MyWebChromeClient myWebChromeClient;
	private ImageView ivBottomShare,ivPraise,ivCollect,ivComment;
	private TextView tvCommentNum,tvPraiseNum,tvComment;
	/**
	 * loadError is set by onReceivedError and consumed by onPageFinished. good becomes true after
	 * a successful praise so onDestroy reports it.
	 */
	private boolean loadError,shareToWeixinTimeline,good;
	private Intent mSourceIntent;
	Gson mGson = new Gson();
	private ACache aCache;
	SharedPreferences prefFav;
	/**
	 * True after a successful unfavourite and reset by a later successful favourite; onBackPressed
	 * puts it in the result only when true.
	 */
	private boolean favouriteCanceld;
	/**
	 * -1 means the comment screen never returned a count; any other value is the latest count and
	 * triggers the update event in onDestroy.
	 */
	private int newCommentCount = -1;
	/**
	 * Static, so a share screen can raise it; onResume reports the share once and clears it.
	 */
	public static boolean shareToWeixinSuccess;
	/**
	 * 订阅按钮是否可点击，订阅/取消订阅请求进行中为false   true开启点击  false关闭点击
	 */
	private boolean taging=true; 
	/**
	 * 拍照图片的文件路径
	 */
	private String mCurrentPhotoPath;
	/**
	 * Request codes used by onActivityResult; code 1 is used inline for the comment screen.
	 */
	private static final int REQUEST_CODE_PICK_IMAGE = 100;
	private static final int REQUEST_CODE_IMAGE_CAPTURE = 101;
	/**
	 * At most one of these is expected to be pending at a time. mUploadMsg serves the single-Uri
	 * openFileChooser path and mUploadMsg5Plus serves onShowFileChooser. Each is nulled after it
	 * receives a value, so the page's chooser is answered only once.
	 */
	private ValueCallback<Uri> mUploadMsg;
	 private ValueCallback<Uri[]> mUploadMsg5Plus;
	 /**
	 * 电话号码
	 */
	private String mPhoneNo;

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Touch events on the webview go to this detector, so horizontal flings act as back and
		// comment gestures.
		gestureDetector = new GestureDetector(this, new MyOnGestureListener1());
		aCache = ACache.get(this);
		// Must run before anything below, because it inflates the layout and assigns every view
		// and the WebSettings used next.
		findViews();
		setCustomOnTouchListener(webview);
		// The deserialized extra is used directly, so a missing "news" extra fails at the next
		// line.
		news = (News) getIntent().getSerializableExtra("news");
		if (null != news.getAuthorInfo()) {
			layoutMedia.setVisibility(View.VISIBLE);
			if (!"".equals(news.getAuthorInfo().getIconUrl())) {
				imageViewMediaLogo.setVisibility(View.VISIBLE);
				BaseTools.picassoDayShowImg(news.getAuthorInfo().getIconUrl()+ "?imageView2/0/w/80",imageViewMediaLogo);
			}
			else
				imageViewMediaLogo.setVisibility(View.GONE);
			// Pattern gives output like "2019-3-7 09:05" from the millisecond timestamp. Month and
			// day are not zero-padded, but hours and minutes are.
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm");
			tvTime.setText(simpleDateFormat.format(Long.valueOf(news.getPublishedDate())));
			// Logged-in users get follow state from the server's author info, where status 0 or 1
			// counts as subscribed. Guests are checked against the locally stored media and gov id
			// lists instead. In the logged-in branch, the label is left untouched when the
			// nickname is empty.
			if (DemoHXSDKHelper.getInstance().isLogined()) {
				if (null != news.getAuthorInfo().getNickname() && !"".equals(news.getAuthorInfo().getNickname())) {
					textViewMediaName.setText(news.getAuthorInfo().getNickname());
					int status=news.getAuthorInfo().getFollowStatus();
					if(status==0||status==1){
						tvTag.setText("已订阅");
						tvTag.setSelected(true);
					}else{
						tvTag.setText("订阅");
						tvTag.setSelected(false);
					}
				}
			}else {
				if (containsId(MainApplication.getInstance().getSubscribedMediaIds(), news.getAuthorInfo().getUserId())||containsId(MainApplication.getInstance().getGovIds(), news.getAuthorInfo().getUserId())) {
					tvTag.setText("已订阅");
					tvTag.setSelected(true);
				}else{
					tvTag.setText("订阅");
					tvTag.setSelected(false);
				}
			}
		}else {
			layoutMedia.setVisibility(View.GONE);
		}

		String newsUrl = news.getContentLink();
		MySystem.out("linkurl-----"+newsUrl);
		/*
		 * 显示评论数
		 */
		tvCommentNum.setText(String.valueOf(news.getCommentTotal()));
		// The displayed count combines the server total with any local praise state kept under the
		// type/contentId key.
		tvPraiseNum.setText(PraiseHelper.getStarCount(PraiseHelper.getKey(news.getType(), news
				.getContentId()), news.getStarTotal()));
		// Online loads use normal caching and add display flags to the link. Because flags are
		// joined with "&", the content link is expected to already contain a query string. Night
		// mode adds mode=nightMode; save-flow mode off wifi adds picMode=noPic.
		if (MainApplication.getInstance().isNetAvailable()) {
			settings.setCacheMode(WebSettings.LOAD_DEFAULT);
			if (MainApplication.getInstance().getNightTheme()) {
				webview.setBackgroundColor(getResources().getColor(R.color.white_night));
				newsUrl = newsUrl + "&mode=nightMode";
			} else {
				webview.setBackgroundColor(getResources().getColor(R.color.white));
			}
			if (MainApplication.getInstance().isSaveFlow()&&!MainApplication.getInstance().isWifi()) {
				newsUrl = newsUrl + "&picMode=noPic";
			}
			webview.loadUrl(newsUrl);
		}else {
			// Offline, HTML cached under the plain content link is loaded directly. Without a
			// cached copy, the URL is still loaded so the WebView can fall back to its own cache.
			settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
			String webCache = aCache.getAsString(newsUrl);
			settings.setDefaultTextEncodingName("utf-8");  
			if (webCache != null) {
				webview.loadData(webCache,  
                        "text/html; charset=UTF-8", null);
			}else {
				webview.loadUrl(newsUrl);
			}
		}
		prefFav = getSharedPreferences("favouriteNews",MODE_PRIVATE);
		// A locally recorded praise selects the icon. A zero server total then shows 1, since this
		// user's own praise is counted.
		if (PraiseHelper.isStar(PraiseHelper.getKey(news.getType(), news.getContentId()))) {
			ivPraise.setSelected(true);
			if (news.getStarTotal() == 0) {
				tvPraiseNum.setText(String.valueOf(1));
			} else {
				tvPraiseNum.setText(PraiseHelper.getStarCount(PraiseHelper.getKey(
						news.getType(), news.getContentId()), news.getStarTotal()));
			}
		}
		// Favourite state lives in the "favouriteNews" preferences under contentId followed by
		// type; contentId "abc" with type 2 gives key "abc2". favourite and deleteavourite write
		// the same key.
		if (prefFav.getBoolean(news.getContentId() + news.getType(), false)) {
			ivCollect.setSelected(true);
		}
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("JavascriptInterface")
	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private void findViews() {
		// requestWindowFeature has to come before setContentView, or Android rejects the feature
		// request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_news_desc);
		titleController = new TitleController(this, findViewById(R.id.subTitleBar));
		titleController.setTitleText(getString(R.string.news_desc));
		layoutAll = (LinearLayout)findViewById(R.id.layout_all);
		layoutContent = (LinearLayout) findViewById(R.id.layout_content);
		layoutMedia = (LinearLayout)findViewById(R.id.layout_media);
		imageViewMediaLogo = (RoundedImageView)findViewById(R.id.imageView_media_logo);
		textViewMediaName = (TextView)findViewById(R.id.textView_media_name);
		textViewLoading = (TextView)findViewById(R.id.textView_loading);
		tvTime = (TextView)findViewById(R.id.tvTime);
		tvTag = (TextView)findViewById(R.id.tvTag);
		videoview = (FrameLayout) findViewById(R.id.video_view);
		this.webview = (WebView) findViewById(R.id.webview);
		/**
		 * webview的一些设置
		 */
		settings = webview.getSettings();
		// From API 14, the stored font size is used directly as a text zoom percentage. Older
		// versions map only 50, 100, 150 and 200 to the four TextSize steps; any other value keeps
		// the default size.
		if (Build.VERSION.SDK_INT>=14) {
			settings.setTextZoom(MainApplication.getInstance().getFontSize());
		}else {
			int fontSize=MainApplication.getInstance().getFontSize();
			if (fontSize==50) {
				settings.setTextSize(TextSize.SMALLER);
			}else if (fontSize==100) {
				settings.setTextSize(TextSize.NORMAL);
			}else if (fontSize==150) {
				settings.setTextSize(TextSize.LARGER);
			}else if (fontSize==200) {
				settings.setTextSize(TextSize.LARGEST);
			}
		}
		// HTML5 storage and cache are set up first; the JavaScript and layout settings below are
		// then applied on the same WebSettings.
		initWebViewForHTML5Cache(this, settings);
		settings.setJavaScriptEnabled(true);
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setLayoutAlgorithm(LayoutAlgorithm.TEXT_AUTOSIZING);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		// Both chooser routes store the WebView's callback in a field and then open the
		// gallery/camera dialog. onActivityResult or ReOnCancelListener later completes the stored
		// callback.
		myWebChromeClient = new MyWebChromeClient(new OpenFileChooserCallBack() {

			@Override
			public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg,
					String acceptType) {
				mUploadMsg = uploadMsg;
				showOptions();
			}

			@Override
			public void showFileChooserCallBack(
					ValueCallback<Uri[]> filePathCallback) {
				mUploadMsg5Plus = filePathCallback;
				showOptions();
		
			}
		});

		// The client is set through the instrumentation helper rather than directly, so its page
		// callbacks are also reported to that API.
		WebViewInstrumentation.setWebViewClient(this.webview,new HelloWebViewClient());
		webview.setWebChromeClient(myWebChromeClient);
		// Exposes JsInteration to page scripts as window.toAndroid, so the page can call dail,
		// openWith, openPic and getUserInfoFromAndroid.
		webview.addJavascriptInterface(new JsInteration(), "toAndroid");
		tvComment = (TextView) findViewById(R.id.tvComment);
		tvCommentNum = (TextView) findViewById(R.id.tvCommentNum);
		ivComment = (ImageView) findViewById(R.id.ivComment);
		ivPraise = (ImageView) findViewById(R.id.ivPraise);
		tvPraiseNum = (TextView) findViewById(R.id.tvPraiseNum);
		ivCollect = (ImageView) findViewById(R.id.ivCollect);
		ivBottomShare = (ImageView) findViewById(R.id.ivBottomShare);
		rlPraise = (RelativeLayout) findViewById(R.id.rlPraise);
		rlComment = (RelativeLayout) findViewById(R.id.rlComment);
		rlCollect = (RelativeLayout) findViewById(R.id.rlCollect);
		layoutMedia.setOnClickListener(this);
		rlPraise.setOnClickListener(this);
		rlComment.setOnClickListener(this);
		rlCollect.setOnClickListener(this);
		ivBottomShare.setOnClickListener(this);
		tvComment.setOnClickListener(this);
		tvTag.setOnClickListener(this);
	}

	/**
	 *  开启HTML5本地存储、数据库和应用缓存
	 */
	private void initWebViewForHTML5Cache(Context context, WebSettings mWebSettings) {
		mWebSettings.setJavaScriptEnabled(true);
		// DOM storage, web database and app cache let article pages keep data locally, which the
		// offline cache mode in onCreate relies on. File access is turned off.
		mWebSettings.setDomStorageEnabled(true);
		mWebSettings.setDatabaseEnabled(true);
		mWebSettings.setSaveFormData(true);
		mWebSettings.setAllowFileAccess(false);
		mWebSettings.setAppCacheEnabled(true);
		String appCachePath = context.getCacheDir().getAbsolutePath();
		mWebSettings.setAppCachePath(appCachePath);
		// Below API 18 the app cache is capped at 8 * 1024 * 1024 = 8,388,608 bytes.
		if (Build.VERSION.SDK_INT < 18) {
			mWebSettings.setAppCacheMaxSize(8 * 1024 * 1024);
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Passes the grant results to NewsDescActivityPermissionsDispatcher, which runs the
		// waiting @NeedsPermission method (dial, gallery or camera) once the permission is
		// granted.
		NewsDescActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
	}
	@NeedsPermission(Manifest.permission.CALL_PHONE)
	void dial(){
		// Needs a number stored by JsInteration.dail. An empty number does nothing, and the dialer
		// opens only while CALL_PHONE is granted.
		if(!TextUtils.isEmpty(mPhoneNo)){
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mPhoneNo));
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
				    startActivity(intent);
			}
		}
	}
	 private class HelloWebViewClient extends WebViewClient {

		 /**
		  * Created lazily on the first callback from whichever view arrives. It is reused
		  * afterwards, while each call wraps the view in a new adapter.
		  */
		 private OneapmWebViewClientApi oneapmApi;

		 @Override
		 public boolean shouldOverrideUrlLoading(WebView view, String url) {
			 boolean retValue;
			 if(oneapmApi==null){
				 oneapmApi = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
			 }
			 retValue = oneapmApi.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view), url);
			 // When the instrumentation does not handle the URL, links ending in "down=1" go to an
			 // external app through ACTION_VIEW and are consumed. Every other URL returns false,
			 // so it loads inside this WebView.
			 if (!retValue) {
				 if (url.endsWith("down=1")) {
					 Uri uri = Uri.parse(url);
					 Log.i("webviewtest", "shouldOverrideUrlLoadinguri: " + uri);
					 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					 startActivity(intent);
					 retValue = true;
				 } else {
					 retValue = false;
				 }
			 }
			 return retValue;
		 }


			@Override
			public void onPageFinished(WebView view, String url) {
				if(oneapmApi==null){
					oneapmApi = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
				}
				oneapmApi.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view), url);
				// onReceivedError runs before onPageFinished for a failed load, so the flag shows
				// the failure text. Clearing it lets the next successful load hide the message
				// again.
				if (loadError) {
					textViewLoading.setText(getString(R.string.failed_to_load_data));
					textViewLoading.setVisibility(View.VISIBLE);
					loadError = false;
				} else {
					textViewLoading.setVisibility(View.GONE);
				}
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				loadError = true;
			}
		}

	class MyOnGestureListener1 extends MyOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2,
				float velocityX, float velocityY) {
			// Either event may be null when the gesture began outside the view, so the fling is
			// ignored.
			if (e1 == null || e2 == null)
				return false;
			// A fling counts as horizontal when its x speed beats its y speed, it travels more
			// than mMinSwipeDistance along x, and it drifts less than half that along y. With
			// mMinSwipeDistance 100, moving 150 right with 30 vertical drift closes the page.
			// Moving 150 left opens comments instead.
			if (Math.abs(velocityX) > Math.abs(velocityY)
						&& e2.getX() - e1.getX() > mMinSwipeDistance
						&& Math.abs(e2.getY() - e1.getY()) < mMinSwipeDistance / 2) {
					NewsDescActivity.this.finish();/*从左往右*/
					overridePendingTransition(R.anim.slide_in_left,
							R.anim.slide_out_right);
			}else if (Math.abs(velocityX) > Math.abs(velocityY)
						&& e1.getX() - e2.getX() > mMinSwipeDistance
						&& Math.abs(e2.getY() - e1.getY()) < mMinSwipeDistance / 2) {
				Bundle bundle = new Bundle();
				// The entity is cleared before serialization, so only the plain news fields go to
				// the comment screen. The same step appears in onClick.
				news.setEntity(null);
				bundle.putSerializable("news", news);
				Intent intent = new Intent(NewsDescActivity.this, NewsCommentActivity.class);
				intent.putExtras(bundle);
				NewsDescActivity.this.startActivityForResult(intent, 1);/*从右往左*/
			}

			// Always returns false, so the fling does not consume the touch and the WebView still
			// scrolls.
			return false;
		}
	}
	@Override
	public void onResume() {
		
		try {
			// WebView.onResume is called by reflection, and any lookup or invoke failure is only
			// printed. This resumes the page's timers and media after onPause suspended them.
			Method method = webview.getClass().getMethod("onResume");
			method.invoke(webview, (Object[]) null);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		super.onResume();
		// A share flagged by the share flow is reported once here. shareType 1 is used for the
		// timeline and 5 otherwise, and the flag is cleared so a later resume does not report it
		// again.
		if (shareToWeixinSuccess) {
			int shareType=0;
			if (shareToWeixinTimeline) {
				shareType=1;
			}else {
				shareType=5;
			}
			shareUpload(news.getContentId(), 1, shareType);
			shareToWeixinSuccess=false;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		try {
			// The WebView is paused after the activity, again by reflection, so page media and
			// scripts stop while hidden.
			Method method = webview.getClass().getMethod("onPause");
			method.invoke(webview, (Object[]) null);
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
		try {
			Method method = webview.getClass().getMethod("onResume");
			method.invoke(webview, (Object[]) null);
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
		// The WebView is detached from its parent before destroy, so it is no longer in the view
		// tree when it is torn down.
		layoutContent.removeView(webview);  
        webview.destroy();
        // The channel list is notified only when something changed here: a returned comment count,
        // which replaces the -1 sentinel, or a praise. The event carries the current star total.
        if (newCommentCount != -1 || good) {
        	ChannelFragment.DataUpdateEvent dataUpdateEvent = new ChannelFragment.DataUpdateEvent(newCommentCount,good,news.getStarTotal());
        	EventBus.getDefault().post(dataUpdateEvent);
		}
		super.onDestroy();  
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Code 1 is the comment screen, started from onClick and the left fling. A RESULT_OK
		// return carries the new comment count, which updates the display and the value onDestroy
		// reports.
		case 1:
			if (resultCode == RESULT_OK) {
				int commentCount = data.getIntExtra("commentCount", 0);
				news.setCommentTotal(commentCount);
				tvCommentNum.setText(String.valueOf(commentCount));
				newCommentCount = commentCount;
			}
			break;
		case REQUEST_CODE_PICK_IMAGE:
			try {
				// With no pending chooser callback, nothing waits for the image, so the result is
				// dropped.
				if (mUploadMsg == null && mUploadMsg5Plus == null) {
					return;
				}
				String sourcePath = ImageUtil.retrievePath(this,
						mSourceIntent, data);
				// A file resolved through ImageUtil and present on disk is sent as a file Uri.
				// Otherwise null is sent, so the page's chooser still finishes. The single-Uri
				// callback takes priority over the array callback.
				if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
					Uri uri = Uri.fromFile(new File(sourcePath));
					if(mUploadMsg != null) {
						mUploadMsg.onReceiveValue(uri);
						mUploadMsg = null;
					}else {
						mUploadMsg5Plus.onReceiveValue(new Uri[]{uri});
						mUploadMsg5Plus = null;
					}
				}else {
					if(mUploadMsg != null) {
						mUploadMsg.onReceiveValue(null);
						mUploadMsg = null;
					}else {
						mUploadMsg5Plus.onReceiveValue(null);
						mUploadMsg5Plus = null;
					}
					
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case REQUEST_CODE_IMAGE_CAPTURE:
			if (mUploadMsg == null && mUploadMsg5Plus==null) {
				return;
			}
			// A capture counts only with RESULT_OK and when the file created by createImageFile
			// exists at mCurrentPhotoPath. Any other outcome answers the pending callback with
			// null.
			if (resultCode != RESULT_OK || TextUtils.isEmpty(mCurrentPhotoPath) || !new File(mCurrentPhotoPath).exists()) {
				if(mUploadMsg != null) {
					mUploadMsg.onReceiveValue(null);
					mUploadMsg = null;
				}else {
					mUploadMsg5Plus.onReceiveValue(null);
					mUploadMsg5Plus = null;
				}
				break;
			}
			Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
			if(mUploadMsg != null) {
				mUploadMsg.onReceiveValue(uri);
				mUploadMsg = null;
			}else {
				mUploadMsg5Plus.onReceiveValue(new Uri[]{uri});
				mUploadMsg5Plus = null;
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the fields assigned in findViews; each branch
		// handles one bottom-bar or header control.
		if (v == layoutMedia) {/*点击(自媒体user)子号*/
			if (null != news.getAuthorInfo()) {
				if (null != news.getAuthorInfo().getUserId())
					goPersonalPage(news.getAuthorInfo().getUserId(), news.getAuthorInfo().getmType(), -1);
			}
		} else if (v == tvComment) {
			Bundle bundle = new Bundle();
			news.setEntity(null);
			bundle.putSerializable("news", news);
			Intent intent = new Intent(NewsDescActivity.this, NewsCommentActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
		}else if (v == rlComment) {
			Bundle bundle = new Bundle();
			news.setEntity(null);
			bundle.putSerializable("news", news);
			Intent intent = new Intent(NewsDescActivity.this, NewsCommentActivity.class);
			intent.putExtras(bundle);
			startActivityForResult(intent, 1);
		}else if (v == rlCollect) {
			// Favouriting needs a login. The icon's selected state decides whether the tap removes
			// or adds the favourite.
			if (!DemoHXSDKHelper.getInstance().isLogined()) {
				startActivity(new Intent(NewsDescActivity.this, LoginActivity.class));
			}else if (ivCollect.isSelected()) {
				deleteavourite();
			}else {
				favourite();
			}
		}else if (v == rlPraise) {/*点赞*/
			praise();
		}else if (v == ivBottomShare) {
			Bundle bundle = new Bundle();
			bundle.putSerializable("news", news);
			bundle.putInt("intentType", 1);
			Intent intent = new Intent(NewsDescActivity.this, ShareUtilsActivity.class);
			intent.putExtras(bundle);
			startActivity(intent);
		}else if (v == tvTag) {
			// Guests toggle subscription only in the locally stored id list and tell
			// FindSubscribeFragment with UpdateMedia (1 subscribes, 0 unsubscribes). No request is
			// sent.
			if (!DemoHXSDKHelper.getInstance().isLogined()) {
				if (containsId(MainApplication.getInstance().getSubscribedMediaIds(), news.getAuthorInfo().getUserId())||containsId(MainApplication.getInstance().getGovIds(), news.getAuthorInfo().getUserId())) {
					tvTag.setText("订阅");
					tvTag.setSelected(false);
					deleteMediaIds(news.getAuthorInfo().getUserId(), this);
					EventBus.getDefault().post(new FindSubscribeFragment.UpdateMedia(0, news.getAuthorInfo().getUserId()));
				}else{
					tvTag.setText("已订阅");
					tvTag.setSelected(true);
					addMediaIds(news.getAuthorInfo().getUserId(), this);
					EventBus.getDefault().post(new FindSubscribeFragment.UpdateMedia(1, news.getAuthorInfo().getUserId()));
				}
		   		}else{
		   			/**
		   			 * 防止订阅请求返回之前重复点击
		   			 */
			   		if (taging) {
			   			// The label flips before the request is sent. taging blocks more taps
			   			// until follow or unFollow answers, and their failure paths restore the
			   			// previous label.
			   			if (tvTag.isSelected()) {
			   				taging=false;
			   				tvTag.setText("订阅");
			   				tvTag.setSelected(false);
			   				unFollow(news.getAuthorInfo().getUserId());
			   			}else {
			   				taging=false;
			   				tvTag.setText("已订阅");
			   				tvTag.setSelected(true);
			   				follow(news.getAuthorInfo().getUserId());
			   			}
					}
		   			
				}
			}
	}
	private void praise(){
		rlPraise.startAnimation(AnimationUtils.loadAnimation(this,R.anim.dianzan_anim));

		PraiseEntity entity = new PraiseEntity();
		entity.objectId = news.getContentId();
		entity.starTotal = news.getStarTotal();
		entity.type = news.getType();
		// The count view is held weakly, so the star manager can update the text without keeping
		// this activity alive.
		entity.tvStar = new WeakReference<TextView>(tvPraiseNum);
		StarFactory.getStarManager().executeStar(entity, new PraiseHelper.StarSuccess() {
			@Override
			public void starSuccess(PraiseData baseEntity) {
				// The local total grows by one only on success, and good marks the praise for the
				// onDestroy event.
				news.setStarTotal(news.getStarTotal()+1);
				ivPraise.setSelected(true);
				good = true;
			}
		}, null);
	}
	private void deleteavourite(){
		GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(Request.Method.POST,
				"https://api.newsportal.example/news/deleteFavorite", PraiseData.class, new Response.Listener<PraiseData>() {
			@Override
			public void onResponse(PraiseData response) {
				// Status 0 means removed: the icon clears, the shared preference key is set to
				// false, and favouriteCanceld is raised for the back result. Other statuses show
				// the server message. Any network failure shows a generic toast.
				if (response.getStatusCode() == 0) {
					MainApplication.getInstance().myToast("取消收藏", false, false);
					ivCollect.setSelected(false);
					prefFav.edit().putBoolean(news.getContentId()+news.getType(), false).commit();
					favouriteCanceld=true;
				}else {
					MainApplication.getInstance().myToast(response.getMessage(), false, false);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MainApplication.getInstance().myToast("网络不给力呀", false, false);
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("type", String.valueOf(news.getType()));
				params.put("contentId", news.getContentId());
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(request);
	}

	private void favourite(){
		GsonRequest<PraiseData> request = new GsonRequest<PraiseData>(Request.Method.POST,
				"https://api.newsportal.example/news/favorite", PraiseData.class, new Response.Listener<PraiseData>() {
			@Override
			public void onResponse(PraiseData response) {
				// Status 0 marks the article as favourited both on screen and in preferences. It
				// also clears favouriteCanceld, so a remove then re-add does not report a
				// cancellation. Only NetworkError failures show a toast.
				if (response.getStatusCode() == 0) {
					MainApplication.getInstance().myToast("收藏成功", false, false);
					ivCollect.setSelected(true);
					prefFav.edit().putBoolean(news.getContentId()+news.getType(), true).commit();
					favouriteCanceld = false;
				}else {
					MainApplication.getInstance().myToast(response.getMessage(), false, false);
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (error instanceof NetworkError) {
					MainApplication.getInstance().myToast(getApplication().getString(R.string.net_error), false, false);
				}
			}
		}) {
			@Override
			protected Map<String, String> getParams() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("userId", MainApplication.getInstance().getUserId_2());
				params.put("type", String.valueOf(news.getType()));
				params.put("contentId", news.getContentId());
				params.put("v", MainApplication.version);
				params.put("ty", "a");
				params.put("appid", "1234567890");
				params.put("dt", MainApplication.deviceId);
				params.put("tn", MainApplication.getInstance().getToken());
				return params;
			}
		};
		RequestManager.getRequestQueue().add(request);
	}

	/**
	 * Static, so it uses no activity state. The parameters go into the query string of a GET, and
	 * the response is only logged.
	 */
	private static void shareUpload(String contentId, int type, int shareType){
		Uri.Builder builder = Uri.parse("https://api.newsportal.example/news/share")
				.buildUpon()
				.appendQueryParameter("contentId", ""+contentId)
				.appendQueryParameter("type", ""+String.valueOf(type))
				.appendQueryParameter("shareType", ""+String.valueOf(shareType))
				.appendQueryParameter("v", ""+MainApplication.version)
				.appendQueryParameter("ty", "a")
				.appendQueryParameter("appid", "1234567890")
				.appendQueryParameter("dt", ""+MainApplication.deviceId)
				.appendQueryParameter("tn", ""+MainApplication.getInstance().getToken());
		String requestUrl = builder.build().toString();
		GsonRequest<BaseData> updateRequest = new GsonRequest<BaseData>(Request.Method.GET, requestUrl, BaseData.class, new Response.Listener<BaseData>() {
			@Override
			public void onResponse(BaseData response) {
				Log.e("NewsDesc",response.getMessage());
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				Log.e("MainApplication",error.getMessage(),error);
			}
		});
		RequestManager.getRequestQueue().add(updateRequest);
	}

	private WebpageObject getWebpageObj() {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		mediaObject.title = news.getTitle();
		mediaObject.description = news.getDescribe();
		
		// 设置缩略图
		Bitmap bitmap=BitmapFactoryInstrumentation.decodeResource(getResources(), R.mipmap.logo_jsh_red);
		mediaObject.setThumbImage(bitmap);
		mediaObject.actionUrl = news.getContentLink()+"&c=2";
		mediaObject.defaultText = "Webpage 默认文案";
		return mediaObject;
	}

	@Override
	public void onBackPressed() {
		// Fullscreen video is closed first. Otherwise the activity ends with RESULT_OK, adding
		// "cancelFavourite" only when the favourite was removed in this visit.
		if (inCustomView()) {
			hideCustomView();
		} else {
			Intent backIntent = new Intent();
			if (favouriteCanceld) {
				backIntent.putExtra("cancelFavourite", favouriteCanceld);
			}
			setResult(RESULT_OK, backIntent);
			super.onBackPressed();

		}

	}

	/*
	 * 网页可以后退时，返回键先回退网页
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView's own history. During fullscreen video it falls through to
		// onBackPressed, which closes the video.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && !inCustomView() && webview.canGoBack()) {
			webview.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/*
	 * 判断 该WebChromeClient  是否含有 未被释放的 自定义视图
	 * true 含有   false 未含有
	 */
	public boolean inCustomView() {
		return (xCustomView != null);
	}

	/*
	 * 隐藏自定义视图
	 */
	public void hideCustomView() {
		// Delegates to the chrome client, which does nothing when no custom view is showing.
		myWebChromeClient.onHideCustomView();
	}

	/*
	* 内部类
	* 设置全屏的WebChromeClient
	*/
	public class MyWebChromeClient extends WebChromeClient {
		private Bitmap xdefaltvideo;
		private View xprogressvideo;
		private OpenFileChooserCallBack mOpenFileChooserCallBack;
		@Override
		public void onShowCustomView(View view, CustomViewCallback callback) {
    		// Landscape and hiding the main layout are applied before the duplicate check. A
    		// second show request is then refused by telling its callback the view is already
    		// hidden.
    		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    		layoutAll.setVisibility(View.GONE);
			if (xCustomView != null) {     
				callback.onCustomViewHidden();
				return;
			}
			FrameLayout.LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT);
			// The video view fills the videoview container, and the window goes fullscreen. The
			// view and callback are kept so onHideCustomView can undo exactly this.
			videoview.addView(view, layoutParams);  
			xCustomView = view;
			xCustomViewCallback = callback;
			videoview.setVisibility(View.VISIBLE);
			NewsDescActivity.this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		@Override
		public void onHideCustomView() {
			if (xCustomView != null){
				// Undoes onShowCustomView in reverse: leaves fullscreen, returns to portrait,
				// removes and forgets the video view, tells the WebView through the stored
				// callback, and shows the main layout again.
				NewsDescActivity.this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				xCustomView.setVisibility(View.GONE);
				videoview.removeView(xCustomView);  
				xCustomView = null;
				videoview.setVisibility(View.GONE);
				xCustomViewCallback.onCustomViewHidden();
				layoutAll.setVisibility(View.VISIBLE);
			}
		}
		@Override
		public Bitmap getDefaultVideoPoster() {
			// The default poster bitmap and the loading view are created on first request and
			// reused afterwards.
			if (xdefaltvideo == null) {
				xdefaltvideo = BitmapFactoryInstrumentation.decodeResource(NewsDescActivity.this.getResources(), R.drawable.app_panel_video_icon);
			}
			return xdefaltvideo;
		}
		@Override
		public View getVideoLoadingProgressView() {
			if(xprogressvideo == null){
				xprogressvideo=LayoutInflater.from(NewsDescActivity.this).inflate(R.layout.video_loading_progress, null);
			}
			return xprogressvideo;
		}
		@Override
		public void onReceivedTitle(WebView view, String title) {
			//set the title
			NewsDescActivity.this.setTitle(title);
		}

		public MyWebChromeClient(OpenFileChooserCallBack mOpenFileChooserCallBack) {
			this.mOpenFileChooserCallBack = mOpenFileChooserCallBack;

		}

		@Override
		public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
			// Returning true takes ownership of filePathCallback. From then on it must receive
			// exactly one onReceiveValue call, from onActivityResult or ReOnCancelListener.
			mOpenFileChooserCallBack.showFileChooserCallBack(filePathCallback);
			return true;
		}

		/**
		 * These overloads are not declared in WebChromeClient. Older WebView versions look them up
		 * by signature, and all of them end in the two-argument form; the capture hint is ignored
		 * and the one-argument form passes an empty accept type.
		 */
		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {

			openFileChooser(uploadMsg, acceptType);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {

			mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
		}

		public void openFileChooser(ValueCallback<Uri> uploadMsg) {

			openFileChooser(uploadMsg, "");
		}

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {	
		super.onConfigurationChanged(newConfig);
	}

	private void follow(final String followUserId){
		NetRequest.PostRequest("/wemedia/follow", BaseData.class, new HttpHandler<BaseData>() {
			@Override
			public void reqSuccess(BaseData response) {
				// taging is re-enabled on every outcome, so the subscribe button never stays
				// locked. On success, FindSubscribeFragment is told the author is now followed
				// (1).
				taging=true;
				EventBus.getDefault().post(new FindSubscribeFragment.UpdateMedia(1, news.getAuthorInfo().getUserId()));
			}

			@Override
			public void reqFail(BaseData response) {
				// The request failed, so the optimistic "已订阅" label set in onClick returns to
				// "订阅".
				taging=true;
				tvTag.setText("订阅");
				tvTag.setSelected(false);
			}

			@Override
			public void reqError(String error) {
				taging=true;
				tvTag.setText("订阅");
				tvTag.setSelected(false);
			}

			@Override
			public Map<String, String> getsParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userId", MainApplication.getInstance().getUserId_2());
				map.put("followUserId",followUserId);
				return map;
			}
		});
	}
	private void unFollow(final String followUserId){
		NetRequest.PostRequest("/wemedia/unfollow", BaseData.class, new HttpHandler<BaseData>() {
			@Override
			public void reqSuccess(BaseData response) {
				// Success tells FindSubscribeFragment the author is unfollowed (0). Failure and
				// error restore the "已订阅" state shown before the tap.
				taging=true;
				EventBus.getDefault().post(new FindSubscribeFragment.UpdateMedia(0, news.getAuthorInfo().getUserId()));
			}

			@Override
			public void reqFail(BaseData response) {
				taging=true;
				tvTag.setText("已订阅");
				tvTag.setSelected(true);
			}

			@Override
			public void reqError(String error) {
				taging=true;
				tvTag.setText("已订阅");
				tvTag.setSelected(true);
			}

			@Override
			public Map<String, String> getsParams() {
				Map<String, String> map = new HashMap<String, String>();
				map.put("userId", MainApplication.getInstance().getUserId_2());
				map.put("followUserId",followUserId);
				return map;
			}
		});
	}
	/**
	 * 将媒体号ID添加到本地保存的订阅列表
	 * @param mediaId
	 */
	public void addMediaIds(String mediaId,Context context){
		// Ids are stored comma-separated under "mediaIds" in the "user" preferences. Adding "7" to
		// "" gives "7", and adding it to "3,5" gives "3,5,7". An id already present is not added
		// again.
		String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
		if(mediaIds.equals("")){
			mediaIds = mediaId;
		}else{
			if (!containsId(mediaIds, mediaId)) {
				mediaIds = mediaIds + "," + mediaId;
			}
		}
		Log.w("after-add",mediaIds);
		SharedPreferences pref = context.getSharedPreferences("user", MODE_PRIVATE);
		pref.edit().putString("mediaIds",mediaIds).commit();
	}

	/**
	 * 从本地保存的订阅列表中移除媒体号ID
	 * @param mediaId
	 * @param context
	 */
	public void deleteMediaIds(String mediaId,Context context){
		String mediaIds = MainApplication.getInstance().getSubscribedMediaIds();
		StringBuilder ids = new StringBuilder();
		if(!mediaIds.equals("")){
			// A cheap substring test runs first; the split then keeps only exact mismatches.
			// Removing "12" from "3,12,5" stores "3,5". When the substring is absent, the list is
			// rewritten unchanged. An empty stored list writes nothing.
			if(mediaIds.contains(mediaId)){
				String[] array = mediaIds.split(",");
				List<String> list = new ArrayList<String>();
				for (int i = 0; i < array.length; i++) {
					if(!array[i].equals(mediaId)){
						list.add(array[i]);
					}
				}
				// first tracks whether an id has been written yet, so commas go only between ids
				// and never at the front.
				boolean first = false;
				for (String id : list) {
					if(!first){
						first = true;
					}else{
						ids.append(",");
					}
					ids.append(id);
				}
			}else{
				ids.append(mediaIds);
			}
			Log.w("after-delete",ids.toString());
			SharedPreferences pref = context.getSharedPreferences("user", MODE_PRIVATE);
			pref.edit().putString("mediaIds", ids.toString()).commit();
		}
	}
	/**
	 * Connects MyWebChromeClient to the activity: one method serves the single-Uri chooser path
	 * and the other the Uri-array path.
	 */
	public interface OpenFileChooserCallBack {
		void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
		void showFileChooserCallBack(ValueCallback<Uri[]> filePathCallback);
	}
	public void showOptions() {
		final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// Dismissing the dialog answers any pending chooser callback with null, so the page is not
		// left waiting.
		alertDialog.setOnCancelListener(new ReOnCancelListener());
		alertDialog.setTitle("选择图片");
		alertDialog.setItems(R.array.options, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				// Item 0 picks from the gallery and any other item uses the camera. Both go
				// through the permission dispatcher, so the action runs only after its
				// @NeedsPermission permissions are granted.
				if (which == 0) {
					NewsDescActivityPermissionsDispatcher.galleryWithCheck(NewsDescActivity.this);
				} else {
					NewsDescActivityPermissionsDispatcher.cameraWithCheck(NewsDescActivity.this);
				}
			}
		});
		alertDialog.show();
	}

	@NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})
	public void gallery() {
		Intent innerIntent = new Intent(Intent.ACTION_PICK);
		innerIntent.setType("image/*");
		startActivityForResult(innerIntent, REQUEST_CODE_PICK_IMAGE);
	}

	@NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
	public void camera() {
		// 启动系统相机
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// With no camera app, or when the image file cannot be created, the pending chooser is
		// cancelled with null.
		if (cameraIntent.resolveActivity(getPackageManager()) != null) {
			File photoFile = null;
			try {
				photoFile = createImageFile();
			} catch (IOException ex) {
				// Error occurred while creating the File
				ex.printStackTrace();
			}
			if (photoFile != null) {
				// The authority string must match a FileProvider declared for this app, or
				// getUriForFile throws. Read permission is granted so the camera app can use the
				// content Uri given as EXTRA_OUTPUT.
				Uri photoURI = FileProvider.getUriForFile(this,
						"cn.priromex.fileprovider",
						photoFile);
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
				cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				startActivityForResult(cameraIntent, REQUEST_CODE_IMAGE_CAPTURE);
			} else {
				new ReOnCancelListener().onCancel(null);
			}
		} else {
			new ReOnCancelListener().onCancel(null);
		}
	}
	/**
	 * 创建拍照图片的临时文件
	 */
	private File createImageFile() throws IOException {
		// Names look like "JPEG_<yyyyMMdd_HHmmss>_" plus a unique part from createTempFile and
		// ".jpg", placed in the app's external Pictures directory. The absolute path is stored for
		// the capture result.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";
		File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName,  /* prefix */
				".jpg",         /* suffix */
				storageDir      /* directory */
		);
		 mCurrentPhotoPath = image.getAbsolutePath();
		return image;
	}


	private class ReOnCancelListener implements DialogInterface.OnCancelListener {

		@Override
		public void onCancel(DialogInterface dialogInterface) {
			// Both callback kinds are answered with null and cleared. camera also calls this
			// directly with a null dialog when it cannot start.
			if (mUploadMsg != null) {
				mUploadMsg.onReceiveValue(null);
				mUploadMsg = null;
			}
			if (mUploadMsg5Plus != null) {
				mUploadMsg5Plus.onReceiveValue(null);
				mUploadMsg5Plus = null;
			}

		}
	}
	/**
	 * Methods here are called from page JavaScript on a WebView background thread. Anything that
	 * touches the WebView must switch to the UI thread, as getUserInfoFromAndroid does.
	 */
	private class JsInteration {
		@JavascriptInterface
		public void dail(String phoneNo){
			// The number is stored before the permission check, because dial may run later from
			// onRequestPermissionsResult.
			mPhoneNo = phoneNo;
			NewsDescActivityPermissionsDispatcher.dialWithCheck(NewsDescActivity.this);
		}

		@JavascriptInterface
		public void openWith(String json){
			Gson gson = new Gson();
			// The JSON is turned into a News and handed to goDesc to open another article.
			News aNews = gson.fromJson(json,News.class);
			goDesc(aNews);
		}
		/**
		 * 预览图片
		 * @param json
		 */
		@JavascriptInterface
		public void openPic(String json){
			Gson gson = new Gson();
			ImgUrls urls = gson.fromJson(json, ImgUrls.class);
			// Nothing opens unless the JSON parsed and contains an image URL string. The current
			// image number sets the start position.
			if (urls != null) {
				if (urls.getImgsUrlStr() != null) {
					Intent intent = new Intent(NewsDescActivity.this, NewsDescImageActivity.class);
					intent.putExtra("imageUrls", urls.getImgsUrlStr());
					intent.putExtra("image_position", urls.getCurrentImgNum());
					startActivity(intent);
				}
			}
		}
		@JavascriptInterface
		public void getUserInfoFromAndroid(){
			// The payload always has the base request fields. user is the local user only when
			// logged in and is otherwise serialized as an explicit null.
			Base base = new Base("1234567890",
					"a",MainApplication.getInstance().getToken(),
					MainApplication.version,
					MainApplication.deviceId);
			User user = null;
			if (MainApplication.getInstance().isLogined()){
				user = MainApplication.getInstance().getLocalUser();
			}
			UserInfo userInfo = new UserInfo(base,user);
			Gson gsonbuilder = new GsonBuilder().serializeNulls().create(); //序列化时保留空值字段
			String json = gsonbuilder.toJson(userInfo);
			/*
			转义双引号，以便放进JS字符串参数中
			* */
			if (json != null) {
				// Backslashes are escaped before quotes. In the reverse order, the backslashes
				// just added for quotes would be doubled again. For example, a"b becomes a\"b
				// inside the JS string.
				final String escaped = json.replace("\\", "\\\\").replace("\"", "\\\"");
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The user info goes into the page only while the WebView's current URL
						// has the same host as the news content link.
						if (isContentHost(webview.getUrl())) {
							webview.loadUrl("javascript:getUserInfoFromClient('"+ escaped+ "')");
						}
					}
				});

			}

		}

	}

	private static boolean containsId(String ids, String id) {
		// Matches whole comma-separated entries only. "3,12" contains "12" but not "1".
		return Arrays.asList(ids.split(",")).contains(id);
	}

	private boolean isContentHost(String url) {
		// Any missing URL, news or content link counts as a mismatch.
		if (url == null || news == null || news.getContentLink() == null) {
			return false;
		}
		String host = Uri.parse(url).getHost();
		String contentHost = Uri.parse(news.getContentLink()).getHost();
		// Hosts are compared ignoring case, so hosts differing only in letter case match. A
		// subdomain of the content host does not match.
		return host != null && host.equalsIgnoreCase(contentHost);
	}

	/**
	 * Gson uses these field names as JSON keys, so renaming a field changes what the page's
	 * getUserInfoFromClient receives.
	 */
	private class Base{
		private String appid;
		private String ty;
		private String tn;
		private String v;
		private String dt;

		public Base(String appid, String ty, String tn, String v,String dt) {
			this.appid = appid;
			this.ty = ty;
			this.tn = tn;
			this.v = v;
			this.dt = dt;
		}

	}

	/**
	 * Serializes as {"base":{...},"user":...}; with serializeNulls the "user" key stays present
	 * for guests.
	 */
	private class UserInfo{
		private Base base;
		private User user;

		public UserInfo(Base base, User user) {
			this.base = base;
			this.user = user;
		}
	}
}
