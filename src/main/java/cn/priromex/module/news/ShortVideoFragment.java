/*
 * Shows one news channel's link in a pull-to-refresh WebView inside a fragment. newInstance stores
 * the link and tab position in the arguments, and onCreate reads them back and registers on the
 * EventBus. onViewCreated configures the WebView, loads the link from the network or, when
 * offline, from HTML cached in ACache under that link, and wires pull-to-refresh to reload it.
 * HelloWebViewClient keeps same-host navigation inside the WebView, sends other links to an
 * external viewer, and switches the loading and error texts through the shared loadError flag. Bus
 * events reload only the fragment whose position equals NewsFragment.columnSelectIndex, and the
 * lifecycle methods pause, resume and destroy the WebView.
 */
package cn.priromex.module.news;

import android.app.Activity;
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
import cn.priromex.module.base.TabActivity;
import cn.priromex.module.base.VideoActivity;
import cn.priromex.module.base.basis.ShareVideo;
import cn.priromex.module.base.channel.Channel;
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
import com.google.gson.GsonBuilder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshWebView;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ShortVideoFragment extends BaseFragment {
    private WebView webView;
    private TextView textViewLoading;
    private WebSettings settings;
    private TextView shortWeb_refresh_hint;
    /**
     * Channel link read from the arguments in onCreate; it is the page loaded, the key for offline
     * HTML in ACache, and the host that navigation is compared against.
     */
    private String shortUrl;
    private PullToRefreshWebView pullToRefreshWebView;
    private ACache aCache;
    /**
     * Set by onReceivedError, then read and cleared by onPageFinished, so a reported error shows
     * the failure text only for the load that finishes next.
     */
    private boolean loadError;
    /**
     * Tab index of this fragment, compared with NewsFragment.columnSelectIndex so that refresh
     * events reload only the channel currently selected.
     */
    private int position;
    private ShareVideo shareVideo;
    /**
     * Arguments survive fragment recreation, which is why link and position go in a Bundle rather
     * than fields; onCreate reads them back under the keys "link" and "position".
     */
    static ShortVideoFragment newInstance(Channel channel, int position) {
        ShortVideoFragment mainfragment = new ShortVideoFragment();
        // 为fragment添加参数，这个Bundle就是给Fragment需要传静态值
        Bundle bundle = new Bundle();
        // 添加想要传的参数
        bundle.putString("link", channel.getLink());
        bundle.putInt("position", position);
        // 把参数传递给fragment
        mainfragment.setArguments(bundle);
        // 返回fragment
        return mainfragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.short_video_fragment, null);
        // onViewCreated reads offline HTML from this cache, and it runs after onCreateView, so the
        // cache is set by then.
        aCache = ACache.get(getActivity());

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so both @Subscribe handlers receive
        // events for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Without arguments the link falls back to the empty string and the position to 0.
        shortUrl = arguments != null?arguments.getString("link"):"";
        position = arguments != null?arguments.getInt("position"):0;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pullToRefreshWebView = (PullToRefreshWebView) view.findViewById(R.id.shortWeb);
        webView = pullToRefreshWebView.getRefreshableView();
        // PULL_FROM_START means only pulling down from the top triggers a refresh.
        pullToRefreshWebView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        textViewLoading = (TextView) view.findViewById(R.id.textView_loading);
        shortWeb_refresh_hint = (TextView) view.findViewById(R.id.shortWeb_refresh_hint);
        // The refresh hint stays visible until the first onPageFinished hides it.
        shortWeb_refresh_hint.setVisibility(View.VISIBLE);
        settings = webView.getSettings();
        // From API 14 the stored font size is used directly as a text zoom percentage; below that
        // only the exact values 50, 100, 150 and 200 map to the four TextSize steps, and any other
        // value keeps the default. Example: 150 becomes LARGER.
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
        // Turns on DOM storage, database and app cache before any load, so the page can keep data
        // between visits.
        initWebViewForHTML5Cache(getActivity(), settings);
        settings.setJavaScriptEnabled(true);//如果访问的页面中要与Javascript
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);//设置宽高
        // Installed through WebViewInstrumentation so the instrumentation sees the client;
        // HelloWebViewClient does navigation and load-state handling.
        WebViewInstrumentation.setWebViewClient(webView, new HelloWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
        // Page scripts reach the JavaScriptInterface methods through the global name toAndroid.
        webView.addJavascriptInterface(new JavaScriptInterface(getActivity()), "toAndroid");

        // Online: normal cache rules and a fresh load. Offline: cached responses are preferred,
        // and if ACache holds HTML under shortUrl it is rendered directly with no base URL;
        // otherwise loadUrl still runs so the WebView cache can answer.
        if (MainApplication.getInstance().isNetAvailable()) {
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.loadUrl(shortUrl);
        } else {
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            String summary = aCache.getAsString(shortUrl);
            settings.setDefaultTextEncodingName("utf-8");
            if (summary != null) {
                webView.loadDataWithBaseURL(null, summary, "text/html", "utf-8", null);
            } else {
                webView.loadUrl(shortUrl);
            }
        }
        // Pull-to-refresh simply reloads the channel link; onPageFinished calls onRefreshComplete
        // to end the spinner.
        pullToRefreshWebView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<WebView>() {
            @Override
            public void onRefresh(PullToRefreshBase<WebView> refreshView) {
                webView.loadUrl(shortUrl);
            }
        });
    }

    /**
     * Supplies the poster image and loading view for HTML5 video; each is created on first request
     * and reused after that.
     */
    public class MyWebChromeClient extends WebChromeClient {
        private Bitmap xdefaltvideo;
        private View xprogressvideo;

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public Bitmap getDefaultVideoPoster() {
            if (xdefaltvideo == null) {
                xdefaltvideo = BitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.app_panel_video_icon);
            }
            return xdefaltvideo;
        }

        @Override
        public View getVideoLoadingProgressView() {
            if (xprogressvideo == null) {
                LayoutInflater inflater = LayoutInflater.from(getActivity());
                xprogressvideo = inflater.inflate(R.layout.video_loading_progress, null);
            }
            return xprogressvideo;
        }
    }

    /**
     * The app cache is stored in the cache directory of the given context.
     */
    private void initWebViewForHTML5Cache(Context context, WebSettings settings) {
        settings.setJavaScriptEnabled(true);// 启用JS脚本
        settings.setDomStorageEnabled(true);// 开启DOM storage API 功能
        settings.setDatabaseEnabled(true);// 开启database storage API功能
        settings.setSaveFormData(true);// 保存表单数据
        settings.setAllowFileAccess(false);
        settings.setAppCacheEnabled(true);
        settings.setAppCachePath(context.getCacheDir().getAbsolutePath());

        if (Build.VERSION.SDK_INT < 18) {
            settings.setAppCacheMaxSize(1024 * 1024 * 8); // 设置缓冲大小，我设的是8M
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        private OneapmWebViewClientApi api;

        /**
         * The instrumentation api may claim a URL first. URLs ending in "down=1", and URLs on a
         * different host from shortUrl, open in an external ACTION_VIEW activity and return true.
         * Only a URL on the same host returns false, so it loads inside the WebView. Example: a
         * link to another host starts an intent and the WebView stays on its page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Created from the first WebView seen and shared with onPageFinished.
            if(api == null)
            {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            if(api.shouldOverrideUrlLoading(WebViewAdapterFactory.newWebViewAdapter(view),url)){
                return true;
            }
                if (url.endsWith("down=1")) {
                    Uri uri = Uri.parse(url);
                    Log.i("webviewtest", "shouldOverrideUrlLoadinguri: "+uri);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getActivity().startActivity(intent);
                } else {
                    String host = Uri.parse(url).getHost();
                    // A URL with no host, such as a mailto: link, never matches and is sent to an
                    // external viewer.
                    if (host != null && host.equals(Uri.parse(shortUrl).getHost())) {
                        return false;
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    getActivity().startActivity(intent);
                }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if(api == null)
            {
                api = OneapmWebViewClientApiImpl.newApi(WebViewAdapterFactory.newWebViewAdapter(view));
            }
            api.onPageFinished(WebViewAdapterFactory.newWebViewAdapter(view), url);
            // After each finished load, the hint is hidden and the pull refresh ends. The failure
            // text shows only if an error was reported during this load, and the flag is then
            // reset for the next load.
            shortWeb_refresh_hint.setVisibility(View.GONE);
            pullToRefreshWebView.onRefreshComplete();//刷新完成
            if (loadError) {
                textViewLoading.setText(getString(R.string.failed_to_load_data));
                textViewLoading.setVisibility(View.VISIBLE);
            } else {
                textViewLoading.setVisibility(View.GONE);
            }
            loadError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            loadError = true;
        }
    }
    /**
     * A column re-click reloads only the fragment at the selected column index, showing the hint
     * until onPageFinished hides it.
     */
    @Subscribe
    public void onEvent(NewsFragment.ColumnClickRefreshEvent event) {
        if(NewsFragment.columnSelectIndex==position){
            shortWeb_refresh_hint.setVisibility(View.VISIBLE);
            webView.loadUrl(shortUrl);
         }
    }
    /**
     * A tab re-click gets the same position check and reload as a column re-click.
     */
    @Subscribe
    public void onEvent(TabActivity.clickTabRefresh0 event) {
        if (NewsFragment.columnSelectIndex == position) {
            shortWeb_refresh_hint.setVisibility(View.VISIBLE);
            webView.loadUrl(shortUrl);
        }
    }
    /**
     * Serialized to JSON by getUserInfoFromAndroid, where the field names base and user become the
     * JSON keys.
     */
    private class UserInfo{
        BaseInfo base;
        User user;
        public UserInfo(BaseInfo base,User user){
            this.base = base;
            this.user = user;
        }
    }
    /**
     * Its field names become the keys of the "base" object in the JSON sent to the page.
     */
    private  class  BaseInfo{
        String appid;
        String ty;
        String tn;
        String v;
        String dt;
        public BaseInfo(String appid,String ty,String tn,String v,String dt){
            this.appid = appid;
            this.ty = ty;
            this.tn =tn;
            this.v = v;
            this.dt = dt;
        }
    }
    public class JavaScriptInterface {

        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        JavaScriptInterface(Context c) {
            mContext = c;
        }

        /**
         * 跳转到目标网页
         */
        @JavascriptInterface
        public void appToLink(String content) {
            // Null or empty content does nothing; otherwise VideoActivity opens with webtype 4 and
            // the content as its shortUrl extra.
            if(!TextUtils.isEmpty(content)){
                Intent intent = new Intent(getActivity(), VideoActivity.class);
                intent.putExtra("webtype",4);
                intent.putExtra("shortUrl",content);
                startActivity(intent);
            }
        }
        /**
         * js中传递的分享对象
         */
        @JavascriptInterface
        public void sendAppToShareList(String shareVideoJson) {
            // A null result opens nothing; otherwise ShareUtilsActivity receives the video as a
            // Serializable extra plus intentType 1.
            shareVideo = GsonUtil.getObject(shareVideoJson,ShareVideo.class);
            if(null != shareVideo){
                Bundle bundle=new Bundle();
                bundle.putSerializable("video", shareVideo);
                bundle.putInt("intentType", 1);
                Intent intent = new Intent(getActivity(), ShareUtilsActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        //连接到我们自己实现的JavaScriptInterface的javascript脚本，用于获取app已经登录的缓存用户信息
        @JavascriptInterface
        public void getUserInfoFromAndroid(){

            // user stays null when not logged in, and serializeNulls keeps it in the JSON as
            // "user":null instead of dropping the key.
            BaseInfo baseInfo = new BaseInfo("1234567890","a",MainApplication.getInstance().getToken(),MainApplication.version,MainApplication.deviceId);
            User user = null;
            if(MainApplication.getInstance().isLogined()){
                user = MainApplication.getInstance().getLocalUser();
            }
            final UserInfo userInfo = new UserInfo(baseInfo,user);
            final String jsonUserInfo = GsonInstrumentation.toJson(new GsonBuilder().serializeNulls().create(),userInfo);
            if(null != jsonUserInfo)
            {
                // Backslashes are escaped before double quotes so the JSON fits inside the
                // single-quoted JavaScript string; the other order would double the backslashes
                // just added. Example: {"a":"x"} becomes {\"a\":\"x\"}.
                final String uploadUserInfo = jsonUserInfo .replace("\\","\\\\").replace("\"","\\\"");
                //在这里调用js助手类，把app端保存好的或者后台返回的用户数据json传递给H5
                Activity activity = getActivity();
                // loadUrl must run on the UI thread, while this method runs on the JavaScript
                // bridge thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        webView.loadUrl("javascript:getUserInfoFromClient('" + uploadUserInfo+ "')");
                    }
                });
            }
        }
    }

    @Override
    public void onResume() {
        Log.w("TAG", "short>>>>>>>>>>>>onPause()");
        // WebView.onResume is called by reflection; any failure is only printed, and the fragment
        // still resumes.
        try {
            webView.getClass()
                    .getMethod("onResume")
                    .invoke(webView, (Object[]) null);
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.w("TAG", "setUserVisibleHint: ");
        if (isVisibleToUser) {
            Log.w("TAG", "setUserVisibleHint: isVisibleToUser");
            try {
                if (webView != null) {
                    webView.getClass()
                            .getMethod("onResume")
                            .invoke(webView, (Object[]) null);
                }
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
                if (webView != null) {
                    webView.getClass()
                            .getMethod("onPause")
                            .invoke(webView, (Object[]) null);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 当页面不可见时候停止播放
     */
    @Override
    public void onPause() {
        Log.w("TAG", "short>>>>>>>>>>>>onPause()");
        // Pauses the WebView, which stops media playback, through reflection before the fragment's
        // own pause.
        try {
            webView.getClass()
                    .getMethod("onPause")
                    .invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        Log.w("TAG", "short>>>>>>>>>>>>onStop()");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Destroys the WebView, then unregisters from the EventBus that onCreate registered on.
        webView.destroy();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
