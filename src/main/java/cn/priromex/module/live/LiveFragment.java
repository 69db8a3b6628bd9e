/*
 * Hosts a WebView that shows the live-stream list page, set up with the app's font size and with
 * HTML5 storage and caching. When the network is available it loads the page, adding a no-picture
 * flag in save-flow mode on a non-wifi link. Offline it prefers HTML stored in ACache under the
 * page URL, and otherwise loads the URL with cache-first mode. HelloWebViewClient sends "down=1"
 * links to an external viewer and shows a failure label after a load that reported an error. The
 * page can call JavaScriptInterface, exposed as "toAndroid", to open login or to receive device
 * and user info as JSON.
 */
package cn.priromex.module.live;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.priromex.R;
import cn.priromex.module.base.BaseFragment;
import cn.priromex.module.base.LoginActivity;
import cn.priromex.module.base.MainApplication;
import cn.priromex.module.base.user.User;
import cn.priromex.tool.cache.ACache;

import com.blueware.agent.android.instrumentation.webview.WebViewInstrumentation;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApi;
import com.blueware.agent.android.util.performance.OneapmWebViewClientApiImpl;
import com.blueware.agent.android.util.performance.WebViewAdapterFactory;
import com.google.gson.GsonBuilder;

/**
 * 直播
 */

public class LiveFragment extends BaseFragment {

    private WebView webView;

    private WebSettings settings;

    private ACache aCache;

    private TextView textViewLoading;

    /**
     * Set by onReceivedError and consumed in onPageFinished, so each error produces one failure
     * label for the page load it belongs to.
     */
    private boolean loadError;

    private String liveUrl ;

    private JavaScriptInterface javaScriptInterface;


    public static LiveFragment getInstance(){
        return new LiveFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Serves as the page address, as the ACache key for offline HTML, and as the host
        // reference when user info is sent back.
        liveUrl= "https://live.example/h5/list";
        aCache = ACache.get(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live, null);
        webView = (WebView) view.findViewById(R.id.webview);
        textViewLoading = (TextView) view.findViewById(R.id.textView_loading);
        settings = webView.getSettings();
        // From API 14 the app's percentage font size is applied directly as text zoom. Older
        // versions map only 50, 100, 150 and 200 to the four TextSize steps (e.g. 150 gives
        // LARGER); any other value leaves the default.
        if (Build.VERSION.SDK_INT >= 14) {
            settings.setTextZoom(MainApplication.getInstance().getFontSize());
        } else {
            int textSize = MainApplication.getInstance().getFontSize();
            if(textSize == 50) {
                settings.setTextSize(WebSettings.TextSize.SMALLER);
            } else if(textSize == 100) {
                settings.setTextSize(WebSettings.TextSize.NORMAL);
            } else if(textSize == 150) {
                settings.setTextSize(WebSettings.TextSize.LARGER);
            } else if(textSize == 200) {
                settings.setTextSize(WebSettings.TextSize.LARGEST);
            }
        }

        initWebViewForHTML5Cache(getActivity(), settings);//设置H5的缓存模式

        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true);

        javaScriptInterface = new JavaScriptInterface(getActivity());

        // HelloWebViewClient is installed through the instrumentation helper when webView is a
        // WebView instance.
        if (webView instanceof WebView) {
            WebViewInstrumentation.setWebViewClient(webView, new HelloWebViewClient());
        } else {
            webView.setWebViewClient(new HelloWebViewClient());
        }
        // The interface object becomes window.toAndroid in page scripts; only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(javaScriptInterface,"toAndroid");

        if(MainApplication.getInstance().isNetAvailable())
        {
            //设置缓存模式
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);//h5网页的缓存
            //当开启省流量模式且当前网络为流量模式时，加载网页无图模式
            String loadUrl = liveUrl;
            if(MainApplication.getInstance().isSaveFlow() && !MainApplication.getInstance().isWifi()){
                // If liveUrl has no query, "?picMode=noPic" is appended; if it already has one,
                // "&picMode=noPic" is appended instead.
                loadUrl = liveUrl + (liveUrl.contains("?") ? "&" : "?") + "picMode=noPic";
            }
            webView.loadUrl(loadUrl);
        }
        else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//h5网页的缓存

            // Returns null when no HTML is stored under liveUrl, which leads to the URL fallback
            // below.
            String tmpStr = aCache.getAsString(liveUrl);

            settings.setDefaultTextEncodingName("utf-8");//设置网页的编码，防止出现乱码
            if (tmpStr!=null) {
                // Stored HTML is rendered from a string, so the WebView does not request the page
                // itself.
                webView.loadData(tmpStr, "text/html; charset=UTF-8", null);
            } else {
                webView.loadUrl(liveUrl);
            }

        }


        return view;
    }


    /**
     * 初始化WebView支持HTML5本地存储数据和离线缓存
     * @param context
     * @param webSettings
     */
    private void initWebViewForHTML5Cache(Context context, WebSettings webSettings) {
        webSettings.setJavaScriptEnabled(true);

        //开启DOM存储API
        webSettings.setDomStorageEnabled(true);

        //设置支持数据库 HTML5 Web SQL Database API
        webSettings.setDatabaseEnabled(true);
        //保持表单数据
        webSettings.setSaveFormData(true);
        //禁止js或插件直接访问文件系统
        webSettings.setAllowFileAccess(false);

        //开启 HTML5 Application Cache 功能并配置缓存目录和大小
        webSettings.setAppCacheEnabled(true);
        // The application cache is kept in the app's private cache directory.
        webSettings.setAppCachePath(context.getCacheDir().getAbsolutePath());

        if(Build.VERSION.SDK_INT < 18) {
            // The size cap is set only below API 18; 8 * 1024 * 1024 is 8,388,608 bytes.
            webSettings.setAppCacheMaxSize(8 * 1024 * 1024);//8M
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        private OneapmWebViewClientApi oneapmApi;
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            boolean ret = false;
            // The monitoring API is created lazily by whichever callback runs first and is then
            // reused; onPageFinished does the same null check.
            if(oneapmApi==null){
                oneapmApi = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            // A true result means the monitoring API handled the URL itself, and the down=1 check
            // is skipped.
            ret = oneapmApi.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view), url);

            //url以down=1结尾时交给系统打开
            if(!ret && url.endsWith("down=1")){
                Uri uri = Uri.parse(url);
                Log.i("webviewtest","shouldOverrideUrlLoadinguri: "+uri);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);        //跳转系统的浏览器
                getActivity().startActivity(intent);
                // Returning true stops the WebView from also loading the URL that was handed to
                // the system.
                ret = true;
            }

            return ret;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(oneapmApi==null){
                oneapmApi = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            oneapmApi.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view), url);
            // The flag is cleared once it has been shown, so the next successful load hides the
            // label again.
            if(loadError){
                textViewLoading.setText(getString(R.string.failed_to_load_data));
                textViewLoading.setVisibility(View.VISIBLE);
                loadError = false;
            } else {
                textViewLoading.setVisibility(View.GONE);
            }
        }



        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Only marks the error; the label is updated later, when onPageFinished runs for the
            // same load.
            loadError = true;
        }

    }


    public class JavaScriptInterface {
        Context mContext;

        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * 跳到login界面
         */
        @JavascriptInterface
        public void jumpToAndroidLogin() {
            // Opens the native login screen when the page asks for it.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

        /**
         * 获取本地登录用户信息并传给H5页面
         */
        @JavascriptInterface
        public void getUserInfoFromAndroid() {

            //1、设置base
            Base base = new Base("1234567890","a",MainApplication.getInstance().getToken(),MainApplication.version,MainApplication.deviceId);

            //2、设置user
            User localUser = null;
            // When no user is logged in, user stays null and is sent as JSON null.
            if (MainApplication.getInstance().isLogined()) { //如果用户已经登录
                localUser = MainApplication.getInstance().getLocalUser();
            }
            //3、转换成json输出
            UserInfoPayload userInfoPayload = new UserInfoPayload(base,localUser);
            // serializeNulls keeps null fields in the output as JSON null, so the page always
            // receives every key of base and user.
            final String userInfo = new GsonBuilder().serializeNulls().create().toJson(userInfoPayload);
            if (userInfo != null) {

                // Backslashes are escaped before quotes; in the other order the backslashes added
                // for quotes would be doubled. For example, {"a":"x"} becomes {\"a\":\"x\"}, which
                // is then wrapped in single quotes in the JavaScript call.
                final String fromat_userInfo = userInfo.replace("\\", "\\\\").replace("\"", "\\\"");

                // Bridge methods are called off the UI thread, and WebView calls such as getUrl
                // and loadUrl must run on the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String pageUrl = webView.getUrl();
                        // User info is sent only while the current page is on the same host as
                        // liveUrl; after navigating to another host, nothing is delivered.
                        if (pageUrl == null || !TextUtils.equals(Uri.parse(pageUrl).getHost(), Uri.parse(liveUrl).getHost())) {
                            return;
                        }
                        // Calls the page's getUserInfoFromClient function, passing the escaped
                        // JSON as a string literal.
                        webView.loadUrl("javascript:getUserInfoFromClient('" + fromat_userInfo + "')");
                    }
                });
            }
        }
    }

    /**
     * 返回给H5的用户信息包
     */
    private class UserInfoPayload {
        /**
         * Gson serializes these fields by name, so the JSON keys are "base" and "user".
         */
        private Base base;
        private User user;

        public UserInfoPayload(Base base, User user) {
            this.base = base;
            this.user = user;
        }
    }

    /**
     * 返回给H5的设备信息
     */
    private class Base {
        private String appid;//传固定值
        private String ty;//传a表示android
        private String tn;//当前用户的token值
        private String v;//版本号（当前版本号）
        private String dt;//设备唯一标识

        /**
         * The arguments are taken in field order appid, ty, tn, v, dt; the caller passes the token
         * in third place, as tn.
         */
        public Base(String appid, String ty, String tn, String v, String dt) {
            this.appid = appid;
            this.ty = ty;
            this.tn = tn;
            this.v = v;
            this.dt = dt;
        }
    }

}
