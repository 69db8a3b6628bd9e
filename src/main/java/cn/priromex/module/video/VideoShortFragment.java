/*
 * Hosts the short-video list page in a WebView and bridges it to the app. onViewCreated sets the
 * text zoom from the app font size, turns on HTML5 storage and app cache, and registers the
 * "toAndroid" JavaScript object. It loads the URL online; offline it first tries HTML stored in
 * ACache under the URL key. Visibility, hide/show and pause/resume callbacks pause or resume the
 * WebView through reflection, and it is destroyed with the view. HelloWebViewClient tracks
 * loadError between page start and finish to show failure text or hide the loading label.
 */
package cn.priromex.module.video;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.VideoActivity;
import cn.priromex.module.base.basis.Basis;
import cn.priromex.module.base.basis.ShareVideo;
import cn.priromex.module.base.basis.ShortVideo;
import cn.priromex.module.base.user.User;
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

import java.lang.reflect.InvocationTargetException;

/**
 * 短视频界面
 */
public class VideoShortFragment extends BaseFragment {
    /**
     * Set to null in onDestroyView, which is why the visibility callbacks and the UI-thread
     * injection check it first.
     */
    public WebView webview;
    /**
     * Also the reference host in getUserInfoFromAndroid; data is injected only into pages on this
     * URL's host.
     */
    private String shortUrl;
    private WebSettings settings;
    private MyWebChromeClient myWebChromeClient;
    /**
     * Reset on each page start, set by onReceivedError, and read in onPageFinished to pick the
     * label state.
     */
    private boolean loadError;
    private ACache aCache;
    private TextView textViewLoading;
    private ShareVideo shareVideo;
    /**
     * Returns a new instance on every call, with no arguments.
     */
    static VideoShortFragment getInstace(){
        return new VideoShortFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.video_short_fragment, null);
        // Created here so it exists before onViewCreated reads it on the offline path.
        aCache = ACache.get(getActivity());

        return view;
    }
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        webview = ((WebView) view.findViewById(R.id.videoshortWeb));
        textViewLoading = (TextView) view.findViewById(R.id.textView_loading);
        // Takes the list URL from the local config only when both the basis and its short-video
        // entry are present.
        Basis basis = MainApplication.getInstance().getLocalBasis();
        if (basis != null) {
            ShortVideo shortVideo = basis.getShortVideo();
            if (shortVideo != null) {
                shortUrl = shortVideo.getListUrl();
            }
        }
        // 固定使用线上地址，覆盖上面的配置
         shortUrl = "https://video.example/list_s.html";
        settings = webview.getSettings();
        // setTextZoom takes a percentage, so a font size of 150 gives 150% text. The older branch
        // maps only 50, 100, 150 and 200 to the enum steps; any other value leaves the WebView
        // default.
        if (Build.VERSION.SDK_INT >= 14) {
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
        //为了html5离线使用
        initWebViewForHTML5Cache(getActivity(), settings);
        settings.setJavaScriptEnabled(true);
        // Lets page scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        myWebChromeClient = new MyWebChromeClient();
        // The client is registered through the instrumentation helper rather than directly on the
        // WebView.
        WebViewInstrumentation.setWebViewClient(webview,new HelloWebViewClient());

        webview.setWebChromeClient(myWebChromeClient);

        // Page scripts reach the bridge as window.toAndroid; only methods annotated
        // @JavascriptInterface are exposed.
        webview.addJavascriptInterface(new JavaScriptInterface(getActivity()), "toAndroid");
        if (MainApplication.getInstance().isNetAvailable()) {
            // LOAD_DEFAULT follows normal HTTP cache rules when the network is up.
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);

            webview.loadUrl(shortUrl);
        } else {

            //离线
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            // Looks up HTML stored under the URL string; if it is found, it is loaded as inline
            // data with no base URL, otherwise the URL is loaded and served from the WebView cache
            // when possible.
            String s = aCache.getAsString(shortUrl);
            settings.setDefaultTextEncodingName("utf-8");
            if (s != null)
                webview.loadData(s, "text/html; charset=UTF-8", null);
            else
                webview.loadUrl(shortUrl);
        }

    }

    /**
     * Enables localStorage, Web SQL and the application cache, so the page can keep working from
     * stored data while offline.
     */
    private void initWebViewForHTML5Cache(Context context, WebSettings webSettings) {

        webSettings.setJavaScriptEnabled(true);
        //设置可以使用localStorage
        webSettings.setDomStorageEnabled(true);
        //应用可以有数据库
        webSettings.setDatabaseEnabled(true);
        webSettings.setSaveFormData(true);
        // 禁用文件访问
        webSettings.setAllowFileAccess(false);
        // 启用应用缓存
        webSettings.setAppCacheEnabled(true);
        // The app cache is stored in the app's private cache directory.
        String appCachePath = context.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            // Applied only below API 18; the limit is 1024 * 1024 * 8 = 8,388,608 bytes.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);    //设置最大存储
        }
    }

    /**
     * Driven by a pager-style host; the WebView may not exist yet when this is first called, so
     * each branch checks for null.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TAG", "setUserVisibleHint: ");

        if (isVisibleToUser) {
            Log.w("TAG", "setUserVisibleHint: isVisibleToUser");
            try {
                if (webview != null)
                    webview.getClass().getMethod("onResume").invoke(webview,(Object[])null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else {
            Log.w("TAG", "setUserVisibleHint: unVisibleToUser");
            try {
                if (webview != null)
                    webview.getClass().getMethod("onPause").invoke(webview,(Object[])null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {

        Log.w("TAG", "video>>>>>>>>>>>>>onResume()");
        try {
            // Relies on onViewCreated, which precedes onResume, having already set webview.
            webview.getClass().getMethod("onResume").invoke(webview,(Object[])null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        Log.w("TAG", "video>>>>>>>>>>>>>onPause()");
        try {
            // Pauses the WebView before the fragment pauses.
            webview.getClass().getMethod("onPause").invoke(webview,(Object[])null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        super.onPause();
    }
    /**
     * Called when the parent's switchContent hides or shows this fragment: hidden pauses the
     * WebView and shown resumes it, even though the fragment itself stays resumed.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {

        super.onHiddenChanged(hidden);
        Log.w("TAG", "video>>>>>>>>>>>>>onHiddenChanged()" + hidden);
        if (!hidden) {
            try {
                if (webview != null)
                    webview.getClass().getMethod("onResume").invoke(webview,(Object[])null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        } else {
            try {
                if (webview != null)
                    webview.getClass().getMethod("onPause").invoke(webview,(Object[])null);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (webview != null) {
            // After destroy the reference is cleared, so later callbacks skip the dead WebView.
            webview.destroy();
            webview = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Usually already null, because onDestroyView runs first; this acts only when the view
        // teardown did not clear it.
        if (webview != null)
            webview.destroy();
        super.onDestroy();
    }

    /**
     * 设置WebChromeClient
     */
    public class MyWebChromeClient extends WebChromeClient {
        /**
         * Poster bitmap, decoded once on first request and reused.
         */
        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (xdefaltvideo == null) {
                xdefaltvideo = BitmapFactoryInstrumentation.decodeResource(
                        getResources(), R.drawable.app_panel_video_icon);
            }
            return xdefaltvideo;
        }

        @Override
        public View getVideoLoadingProgressView() {
            // The loading view is inflated once and returned again on later calls.
            if (xprogressvideo == null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }
    }

    /**
     * 设置WebViewClient
     */
    private class HelloWebViewClient extends WebViewClient {
        /**
         * Created lazily on the first callback, from an adapter wrapping the calling WebView.
         */
        private OneapmWebViewClientApi api;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (api == null) {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            // The instrumentation API decides first. If it does not consume the URL, a URL ending
            // in "down=1" is handed to the system with ACTION_VIEW and the WebView does not load
            // it; any other URL returns false, so the WebView loads it.
            boolean result = api.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view), url);
            if (!result) {
                if (url.endsWith("down=1")) {
                    Uri uri = Uri.parse(url);
                    Log.i("webviewtest", "shouldOverrideUrlLoadinguri: " + uri);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                    return true;
                }
                result = false;
            }
            return result;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (api == null) {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view), url);

            // Example: an error reported between start and finish leaves loadError true, so the
            // label shows the failure string; a clean load hides it.
            if (loadError) {
                textViewLoading.setText(getString(R.string.failed_to_load_data));
                textViewLoading.setVisibility(View.VISIBLE);
            } else {
                textViewLoading.setVisibility(View.GONE);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loadError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only sets the flag; the label is updated when onPageFinished runs.
            loadError = true;
        }

    }
    /**
     * Serialized by Gson with its field names as JSON keys, giving {"base":{...},"user":...}, so
     * renaming a field changes the JSON the page receives.
     */
    private class UserInfo {
        private Base base;
        private User user;//用户信息存放于user

        public UserInfo(Base base, User user) {
            this.base = base;
            this.user = user;
        }

    }

    /**
     * Its five fields become the keys of the "base" object; getUserInfoFromAndroid fills tn with
     * the token, v with the version and dt with the device id.
     */
    private class Base {
        private String appid;
        private String ty;
        private String tn;
        private String v;
        private String dt;

        public Base(String appid, String ty, String tn, String v, String dt) {
            this.appid = appid;
            this.ty = ty;
            this.tn = tn;
            this.v = v;
            this.dt = dt;
        }
    }

    public class JavaScriptInterface {

        /**
         * Stored but not read; the methods use getActivity() instead.
         */
        Context mContext;

        /** Instantiate the interface and set the context */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * app跳转连接
         */
        @JavascriptInterface
        public void appToLink(String shortUrl) {
            // Null or empty input is ignored; otherwise VideoActivity opens the given URL with
            // webtype 4.
            if (!TextUtils.isEmpty(shortUrl)) {
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                intent.putExtra("webtype", 4);
                intent.putExtra("shortUrl", shortUrl);
                startActivity(intent);
            }

        }

        /**
         * app shareList
         *
         * @param callback 分享数据（JSON）
         */
        @JavascriptInterface
        public void sendAppToShareList(String callback) {
            // Stored in the fragment field; when the JSON parses to a non-null object,
            // ShareUtilsActivity is started with it and intentType 1.
            shareVideo = GsonUtil.getObject(callback, ShareVideo.class);
            if (shareVideo != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("video", shareVideo);
                bundle.putInt("intentType", 1);
                Intent intent = new Intent(getActivity(), ShareUtilsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        }

        /**
         * 将用户信息回传给页面
         */
        @JavascriptInterface
        public void getUserInfoFromAndroid() {
            // Null values are kept by serializeNulls, so a logged-out user yields "user":null
            // instead of a missing key.
            Base base = new Base("1234567890", "a", MainApplication.getInstance().getToken(), MainApplication.version, MainApplication.deviceId);
            User user = null;
            if (MainApplication.getInstance().isLogined()) {
                user = MainApplication.getInstance().getLocalUser();//登录状态
            }

            final UserInfo userInfo = new UserInfo(base, user);
            Gson mGson = new GsonBuilder().serializeNulls().create();
            final String s = GsonInstrumentation.toJson(mGson, userInfo);
            if (s != null) {
                // 转义反斜杠、单引号和双引号，便于放入JS字符串
                final String replace = s.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"");
                // Bridge methods are not called on the UI thread, so the WebView is only touched
                // inside this posted Runnable.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Injection happens only when the current page's host equals shortUrl's
                        // host; a page loaded from cached data has a data: URL with no host, so it
                        // gets nothing.
                        if (webview != null && webview.getUrl() != null
                                && TextUtils.equals(Uri.parse(webview.getUrl()).getHost(), Uri.parse(shortUrl).getHost()))
                            webview.loadUrl("javascript:getUserInfoFromClient('" + replace + "')");
                    }
                });
            }
        }


    }


}
