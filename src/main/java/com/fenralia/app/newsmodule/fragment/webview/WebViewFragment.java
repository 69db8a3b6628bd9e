/*
 * Hosts a WebBrowser page inside a navigation fragment and uses the "tag" argument to choose how
 * the page opens: at once, with the user's login data added, or only after a login. initView reads
 * the url, newsType and tag arguments and wires the JavaScript bridge and the chrome and page
 * clients. It then either loads the URL directly or hands off to getLoginInfo. Progress callbacks
 * become handler messages, what 1 for partial progress and what 0 for done, which handleMessage
 * uses to drive the progress bar and the loading cover. onPause records the login state so that a
 * later LoginEvent can tell whether the user has just logged in and reload the page with user
 * data.
 */
package com.fenralia.app.newsmodule.fragment.webview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.app.dahelifang.util.RuntimeTickerTapeTime;
import com.bumptech.glide.Glide;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.InnerDialogView;
import com.fenralia.app.fbnavsk.SecondFloorHandlerKt;
import com.fenralia.app.model.eventbus.event.LoginEvent;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.nav2.fragment.AppNavFragment;
import com.fenralia.app.newsmodule.R;
import com.fenralia.app.newsmodule.utils.MJavaScriptInterface;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.utils.LoginUtils;
import com.fenralia.app.utils.WebUrlContractParam;
import com.fenralia.app.view.WebBrowser;

import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionUtils;

public class WebViewFragment extends AppNavFragment {
    /**
     * Only removed in onDestroy; no interface is registered under this name here.
     */
    public static final String H5PAY = "H5APP";
    public static final String ANDROID = "android";
    /**
     * 签名接口的名字
     */
    public static final String GETMFSIGN = "mfsign";
    /**
     * Local broadcast sent by setLoadImageGone each time it hides a visible loading cover.
     */
    public static String ACTION = "com.fenralia.app.thiscontainerisvisible";
    public static String TITLEACTION = "com.fenralia.app.resetnametitle";
    /**
     * Random per-instance identifier, fixed when the fragment is constructed.
     */
    protected final String ViewId = UUID.randomUUID().toString();
    protected ProgressBar webPageLoadProgress;
    protected WebBrowser mWebBrowser;
    protected String locationUrl = null;
    /**
     * When true, getLoginInfo shows the login dialog to a logged-out user instead of loading the
     * page; set for tag 1.
     */
    protected boolean flag = false;
    protected boolean componentFirst = true;
    /**
     * When true and flag is false, getLoginInfo opens the login screen directly for a logged-out
     * user.
     */
    protected boolean delayLoginTag = false;
    /**
     * Request code passed to LoginUtils.invokeLogin.
     */
    protected final int LOGIN_CODE = 999;

    protected int invokeShouldLoaderUrlTimes = 0;
    /**
     * Login state captured in onPause and checked in onResultOrResumeHandle to detect a login made
     * while paused.
     */
    protected boolean beforePauseIsLogin = false;
    public String newsType = "";
    /**
     * While true, onProgressChanged posts no messages; progress 0 and onPageStarted reset it to
     * false.
     */
    protected boolean isComplete = false;
    protected ArticleItem articleItem;
    /**
     * Copy of the "tag" argument: 1 requires login, 2 uses login data when present, and any other
     * value loads without login.
     */
    protected int needToken;
    protected InnerDialogView dialogView;
    /**
     * The last URL passed to loadUrl after login data or contract parameters were added.
     */
    protected String afterMgSignUrlOrgin;
    /**
     * Stops goTologin from starting a second login before a LoginEvent arrives.
     */
    protected boolean isInvokedLogin;
    protected View mLoadingLayout;
    protected ImageView mLoadingImage;
    GlideUtils.GlideLoadListener loadListener;
    /**
     * Time of the previous back-key release, used to detect a double press within 400 ms.
     */
    private long lastTime = 0;
    /**
     * Progress value of the last shown update; handleMessage uses it to ignore progress past 25.
     */
    protected int lastProgress = 0;

    @Override
    public int getLayoutResID() {
        return R.layout.aappfactory_fragment_link_webview;
    }

    @Override
    public void initView() {
        RuntimeTickerTapeTime.record(" initView");
        webPageLoadProgress = (ProgressBar) findViewById(R.id.webPageLoadProgress);
        mWebBrowser = (WebBrowser) findViewById(R.id.mWebBrowser);
        // One bridge object is exposed under two JavaScript names, so page scripts reach the same
        // instance as mfsign and as android.
        MJavaScriptInterface mJavaScriptInterface = new MJavaScriptInterface(getActivity(), mWebBrowser);
        mWebBrowser.addJavascriptInterface(mJavaScriptInterface, GETMFSIGN);
        mWebBrowser.addJavascriptInterface(mJavaScriptInterface, ANDROID);
        setWebViewParam();
        setLoadImage();
        RuntimeTickerTapeTime.record(" setLoadImage");
        // Arguments are read after the browser is set up; tag defaults to 2 when missing, so such
        // pages try to use login data but still open for guests.
        locationUrl = getFragmentArguments().getString("url");
        newsType = getFragmentArguments().getString("newsType", "");
        articleItem = getFragmentArguments().getParcelable("data");
        initWebViewClient();
        needToken = getFragmentArguments().getInt("tag", 2);
        // Both login modes go through getLoginInfo; tag 1 sets flag first so that a logged-out
        // user gets the dialog instead of the page.
        if (needToken == 1) {
            flag = true;
            //判断当前用户是否登录
            getLoginInfo();
        } else if (needToken == 2) {
            getLoginInfo();
        } else {//如果不需要登录
            if (!TextUtils.isEmpty(locationUrl)) {
                // Pages with newsType 1001011 load the raw URL; all others get contract parameters
                // from WebUrlContractParam.
                if (!newsType.equals("1001011")) {
                    locationUrl = WebUrlContractParam.getContract(locationUrl, getActivity());
                }
                afterMgSignUrlOrgin = locationUrl;
                RuntimeTickerTapeTime.record(" loadUrl");
                mWebBrowser.loadUrl(locationUrl);
                RuntimeTickerTapeTime.record(" mWebBrowser finish");
            }
        }
    }

    protected void setWebViewParam() {
        // A minimum scale of 25 percent, with zoom turned off and a wide viewport, lets the page
        // lay out at its own width.
        mWebBrowser.setInitialScale(25);//为25%，最小缩放等级
        mWebBrowser.getSettings().setSupportZoom(false);//设置不支持缩放
        mWebBrowser.getSettings().setBuiltInZoomControls(false);
        mWebBrowser.getSettings().setDisplayZoomControls(false);
        mWebBrowser.getSettings().setUseWideViewPort(true);//将图片调整到适合webview的大小
    }

    protected void initWebViewClient() {
        mWebBrowser.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the release of the back key is handled; the press and every other key fall
                // through to default handling.
                if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                long now = System.currentTimeMillis();
                // Two releases less than 400 ms apart close the whole activity. Releases at 1000
                // and 1300 ms finish it, while releases at 1000 and 1500 ms only step back in
                // history.
                if (now - lastTime < 400) {
                    getActivity().finish();
                    return true;
                }
                lastTime = now;
                if (mWebBrowser.canGoBack()) {
                    mWebBrowser.goBack();
                    return true;
                }
                // With no history left, returning false lets the host handle back normally.
                return false;
            }
        });
        mWebBrowser.setWebChromeClient(new WebBrowser.WebChrome(getActivity(), mWebBrowser, this) {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress 0 marks a new load, so updates resume even if isComplete was left true.
                if (newProgress==0){
                    isComplete = false;
                }
                if (isComplete) return;
                // Values below 100 go out as message 1 with the percentage in arg1; 100 becomes
                // message 0, which hides both the bar and the cover.
                if (newProgress < 100) {
                    Message message = Message.obtain();
                    message.what = 1;
                    message.arg1 = newProgress;
                    getHandler().sendMessage(message);
                } else {
                    getHandler().sendEmptyMessage(0);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                Log.i("test", "onReceivedTitle:" + s);
                super.onReceivedTitle(webView, s);
                // Subclasses receive the page title through onSetTitle, which does nothing here.
                onSetTitle(s);
            }
        });
        mWebBrowser.setWebViewClient(new WebBrowser.WebClient(getActivity(), mWebBrowser) {

            @Override
            protected void pageError() {
                super.pageError();
                // A failed page also removes the loading cover so that the error can be seen.
                setLoadImageGone();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                setLoadImageGone();
                // Sends the same completion message as progress 100, so the bar is hidden even if
                // no 100 update arrives.
                getHandler().sendEmptyMessage(0);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                isComplete = false;
            }
        });

    }

    /**
     * Hook for subclasses, called each time the page reports a title.
     */
    protected void onSetTitle(String title) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mWebBrowser != null) {
            // Every activity result, including the one for LOGIN_CODE, is also passed on to the
            // browser.
            mWebBrowser.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebBrowser != null) {
            mWebBrowser.onPause();
        }
        // Read after pausing, so it holds the login state from before any login screen opened
        // here.
        beforePauseIsLogin = UserInfo.getUserInfo(getActivity()).isLogin();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebBrowser != null) {
            mWebBrowser.onResume();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResultOrResumeHandle(LoginEvent event) {
        // Clears the goTologin guard so that a later login can start again.
        isInvokedLogin = false;
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        // Acts only when login matters and the user was logged out at the last pause; a user who
        // was already logged in gets no reload.
        if (needToken != 0 && !beforePauseIsLogin) {//需要token并且暂停前未登录
            // For tag 2 the page is already shown to guests, so nothing changes unless the user is
            // now logged in.
            if (needToken == 2 && !userInfo.isLogin()) {
                return;
            }
            if (dialogView != null) {
                dialogView.dismiss();
                dialogView = null;
            }
            // Tag 1 reruns getLoginInfo with flag set, which loads the user URL if logged in or
            // shows the dialog again if not. Tag 2 clears delayLoginTag so that getLoginInfo loads
            // the page instead of opening login again.
            if (needToken == 1) {
                flag = true;
                getLoginInfo();
            } else if (needToken == 2) {
                delayLoginTag = false;
                getLoginInfo();
            }
        }
    }


    @Override
    public void onDestroy() {
        // Pending progress and completion messages are dropped so that no queued update is handled
        // after destroy.
        if (getHandler() != null) {
            getHandler().removeMessages(0);
            getHandler().removeMessages(1);
        }
        if (mWebBrowser != null) {
            mWebBrowser.removeJavascriptInterface(GETMFSIGN);
            mWebBrowser.removeJavascriptInterface(ANDROID);
            mWebBrowser.removeJavascriptInterface(H5PAY);
            // The browser is emptied and stopped before it is destroyed.
            mWebBrowser.loadUrl("about:blank");
            mWebBrowser.stopLoading();
            mWebBrowser.destroy();
        }
        if (dialogView != null) {
            dialogView.dismiss();
            dialogView.dialogListener = null;
            dialogView = null;
        }
        try {
            // Clears web storage for every origin in the app's WebView, not only this page; a
            // failure is only printed.
            WebStorage.getInstance().deleteAllData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 1) {//progress change----
            int progress = msg.arg1;
            // Once a shown value has reached 25, higher values are dropped; a lower value means a
            // new load, so lastProgress resets and the value is shown. For example, 10 shows, 30
            // shows and posts a hide, 60 returns false, and then 5 shows again.
            if (lastProgress >= 25) {
                if (progress > lastProgress) {
                    return false;
                }else if (progress<lastProgress){
                    lastProgress = 0;
                }
            }
            webPageLoadProgress.setProgress(progress);
            webPageLoadProgress.setVisibility(View.VISIBLE);
            // Reaching 25 posts message 0, so the bar and the cover go away before the load ends.
            if (msg.arg1 >= 25) {
                getHandler().sendEmptyMessage(0);
            }
            lastProgress = progress;
        } else if (msg.what == 0) {//100% compete
            webPageLoadProgress.setVisibility(View.GONE);
            setLoadImageGone();
        }
        // Returns true for every message except a dropped higher progress value.
        return true;
    }

    protected void getLoginInfo() {
        UserInfo userInfo = UserInfo.getUserInfo(getActivity());
        // Logged-in users get the URL with user data added unless newsType is 1001011, and the
        // result is stored in afterMgSignUrlOrgin.
        if (userInfo.isLogin()) {
            if (!TextUtils.isEmpty(locationUrl)) {
                String contractUserInfoUrl;
                if (!newsType.equals("1001011")) {
                    contractUserInfoUrl = WebUrlContractParam.getContractUserInfoUrl(userInfo, locationUrl, getActivity());
                } else {
                    contractUserInfoUrl = locationUrl;
                }
                afterMgSignUrlOrgin = contractUserInfoUrl;
                mWebBrowser.loadUrl(contractUserInfoUrl);
            }
        } else {
            // For a logged-out user, flag is checked first and then delayLoginTag; with neither
            // set, only tag 2 loads the page, without user data.
            if (flag) {
                showLoginDialog();
            } else if (delayLoginTag) {
                goTologin();
            } else {
                if (needToken == 2 && !TextUtils.isEmpty(locationUrl)) {//当前界面无需强制跳转登录而直接打开H5页面
                    String url;
                    if (!newsType.equals("1001011")) {
                        url = WebUrlContractParam.getContract(locationUrl, getActivity());
                    } else {
                        url = locationUrl;
                    }
                    mWebBrowser.loadUrl(url);
                }
            }
        }
    }

    protected void showLoginDialog() {
        //提示用户登录的弹窗
        setLoadImageGone();
        // Any earlier dialog is dismissed and unlinked so that only one is attached.
        if (dialogView != null) {
            dialogView.dismiss();
            dialogView.dialogListener = null;
            dialogView = null;
        }
        if (getActivity() != null) {
            dialogView = new InnerDialogView(getActivity());
        } else {
            dialogView = new InnerDialogView(getContext());
        }
        // The dialog is drawn inside the fragment's content view.
        dialogView.attachView(getRealyContentView());

        dialogView.setTitle(getContext().getResources().getString(R.string.mediacloudapp_no_login_msg));
        dialogView.setOkayLabel(R.string.go_to_login);
        dialogView.setCancelLabel(R.string.cancel);
        dialogView.setDialogContent(R.string.mediacloudapp_no_login_msg);
        dialogView.dialogListener = new InnerDialogView.InnerDialogListener() {
            @Override
            public void innerDialogOkAction() {
                //去登录,，登陆之后获取包含userinfo数据的url重新Load
                dialogView.dismiss();
                dialogView = null;
                goTologin();
            }

            @Override
            public void innerDialogCancelAction() {
                FragmentActivity activity = getActivity();
                // NavigateLinkFragment instances reopen the page through getLoginInfo; every other
                // subclass closes the host activity.
                if (WebViewFragment.this instanceof NavigateLinkFragment) {
                    //取消登陆，打开当前H5
                    dialogView.dismiss();
                    dialogView = null;
                    getLoginInfo();
                } else {
                    //用户选择取消登录 直接finish
                    activity.finish();
                }

            }
        };
    }

    protected synchronized void goTologin() {
        //去登录,，登陆之后获取包含userinfo数据的url重新Load
        if(isInvokedLogin){
            return;
        }
        isInvokedLogin = true;
        Intent intent= new Intent();
        intent.putExtra("id", FGTag.TagID);
        LoginUtils.invokeLogin(getActivity(), intent, LOGIN_CODE);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the same keys that initView reads from the fragment arguments.
        outState.putInt("tag", needToken);
        outState.putString("url", locationUrl);
        super.onSaveInstanceState(outState);
    }

    /**
     * 设置正在加载的图片
     */
    public void setLoadImage() {
        try {
            mLoadingImage = (ImageView) findViewById(R.id.mLoadingImage);
            mLoadingLayout = findViewById(R.id.mLoadingLayout);
            // The configured H5 loading image is used, with default_load as a placeholder, only
            // when Glide already has it on disk; otherwise the bundled loading_gif plays.
            if (GlideUtils.haveDiskCache(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getH5LoadImg(), getActivity())) {
                GlideUtils.loadUrl(AppFactoryGlobalConfig.getAppServerConfigInfo(getActivity()).getH5LoadImg(), mLoadingImage, null, ContextCompat.getDrawable(getActivity(), R.drawable.default_load), true);
            } else {
                if (getActivity() != null) {
                    Glide.with(getActivity())
                            .load(R.drawable.loading_gif)
                            .into(mLoadingImage);
                }
            }
            // The cover is shown on every call, and any exception is only printed.
            mLoadingLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置页面加载完成，消失
     */
    public void setLoadImageGone() {
        // Only a visible cover is hidden and announced; the hide is posted to the root view, while
        // the ACTION broadcast goes out at once.
        if (mLoadingLayout.getVisibility() == View.VISIBLE) {
            mRootView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadingLayout.setVisibility(View.GONE);
                }
            });
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(new Intent(ACTION));
        }
    }

    public void setLoadImageVisible() {
        // Posted so that setLoadImage runs from the root view's message queue, after pending view
        // work.
        mRootView.post(new Runnable() {
            @Override
            public void run() {
                setLoadImage();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Before the view is set up the browser is null, and nothing happens.
        if (mWebBrowser == null) {
            return;
        }

        try {
            if (hidden) {
                // The browser pauses and resumes with the fragment's visibility; exceptions are
                // ignored.
                mWebBrowser.onPause();
            } else {
                mWebBrowser.onResume();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void choosed() {
        super.choosed();
        // Tab selection is treated like becoming visible, and deselection like being hidden.
        onHiddenChanged(false);
    }

    @Override
    public void unChosoed() {
        super.unChosoed();
        onHiddenChanged(true);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (getActivity() == null) {
            return;
        }
        // When all requested permissions are granted, the browser is told the camera may be used.
        if (PermissionUtils.hasSelfPermissions(getActivity(), permissions)) {
            if (mWebBrowser != null) {
                mWebBrowser.alllowedCameraPermissons();
            }
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(getActivity(), permissions)) {
                // The permissions are requested again, with their count used as the request code.
                ActivityCompat.requestPermissions(getActivity(), permissions, permissions.length);
            } else if (mWebBrowser != null) {
                // If the user should not be asked again, the browser learns of the refusal and the
                // user is pointed to the app settings.
                mWebBrowser.rejectCameraPermissons();
                showRationaleDialog(R.string.note_give_permission);
            }
        }
    }

    /**
     * The argument is a string resource for the message. The allow button opens the app detail
     * settings, deny just closes, and back cannot dismiss the dialog.
     */
    final void showRationaleDialog(int permissions) {
        new AlertDialog.Builder(getActivity())
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Utility.getAppDetailSettingIntent(getActivity());
                    }
                })
                .setNegativeButton(R.string.button_deny, null)
                .setCancelable(false)
                .setTitle(R.string.help)
                .setMessage(permissions)
                .show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SecondFloorHandlerKt.navPaddingTopMatch(this);
    }
}
