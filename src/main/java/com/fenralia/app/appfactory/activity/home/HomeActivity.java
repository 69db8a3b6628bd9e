/*
 * Runs the app's launch screen: it gets privacy consent, optionally a fingerprint or
 * system-password unlock, loads the app configuration and an optional start-up ad, then opens the
 * home or guide activity and finishes itself. The main path is onCreate, checkIsFirstIn,
 * initParams, afterCreateView and initView, then directInto, which runs initApp (location, cached
 * config, then goHome, nextStep and initAdImageView) and getappfacTime (a background read that
 * sets MaxDelayTime). The activity is itself the Runnable that checkDelayTime posts on the
 * main-looper handler as the splash timeout. Once run sets isDelayed, goHome, the ad callbacks and
 * the 8-second ad watchdogs return early. decideLauncher stops once isFinish is set, and a
 * 12-second fallback in initView forces the home page if the ad flow began but never navigated.
 */
package com.fenralia.app.appfactory.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import cn.priromex.R;
import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;

import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.OnClickDeWeight;
import com.app.dahelifang.util.Util;
import com.fenralia.app.admode.IAdResultItem;
import com.fenralia.app.admode.ssp.bean.SSPAdModel;
import com.fenralia.app.appfactory.StartAdInfoActivity;
import com.fenralia.app.appfactory.dexapplication.AppInit;
import com.fenralia.app.appfactory.dialog.DialogUtils;
import com.fenralia.app.appfactory.dialog.UserPrivacyDialog;
import com.fenralia.app.appfactory.utils.RuntimeTickerTapeTime;
import com.fenralia.app.appfactory.utils.ServerConfigRx;
import com.fenralia.app.appfactory.utils.UpdateConfigs;
import com.fenralia.app.appfactory.utils.UserAgreementUtils;
import com.fenralia.app.appfactory.view.FaceBookImage;
import com.fenralia.app.appfactory.view.FaceBookImgLoadingListener;
import com.fenralia.app.assembly.common.MD5Encoder;
import com.fenralia.app.assembly.util.AndroidDisplayScaleUtils;
import com.fenralia.app.assembly.util.AppfactoryPermissionUtils;
import com.fenralia.app.assembly.util.AssetsManager;
import com.fenralia.app.assembly.util.CountDownTimerUtil;
import com.fenralia.app.assembly.util.DateParse;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.assembly.util.GlideUtils;
import com.fenralia.app.assembly.util.LogcatHelper;
import com.fenralia.app.assembly.util.SystemFingerUnLock;
import com.fenralia.app.assembly.util.SystemPassWordUnLock;
import com.fenralia.app.assembly.util.Utility;
import com.fenralia.app.assembly.views.NetImageView;
import com.fenralia.app.assembly.views.RoundProgressBar;
import com.fenralia.app.cache.AppConfig;
import com.fenralia.app.cloud.ijkplayersdk.music.MusicPlayer;
import com.fenralia.app.model.interfaces.IPersmissonsAction;
import com.fenralia.app.model.news.ArticleItem;
import com.fenralia.app.model.news.CatalogItem;
import com.fenralia.app.nav2.AppHome23Style;
import com.fenralia.app.newsmodule.service.AudioItem;
import com.fenralia.app.reslib.analysis.AnalysisUtils;
import com.fenralia.app.reslib.enums.Address;
import com.fenralia.app.reslib.enums.AppFactoryGlobalConfig;
import com.fenralia.app.reslib.enums.NativeDataSaveKey;
import com.fenralia.app.reslib.service.global.AppGlobalService;
import com.fenralia.app.reslib.shared.AppSharePreference;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.util.AdApiUtils;
import com.fenralia.app.util.DataInvokeUtil;
import com.fenralia.app.util.HomePageEntrance;
import com.fenralia.app.utils.AfpStaticsUtils;
import com.fenralia.app.utils.AppPermissionUtils;
import com.fenralia.app.utils.SDKNewsItemJump;
import com.fenralia.datacollect.collect.config.DataCollectConfig;
import com.fenralia.location.AppLocationUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements Runnable so the activity itself can be posted on handler as the splash timeout; every
 * removeCallbacks(this) or removeCallbacks(HomeActivity.this) cancels that pending timeout.
 */
public class HomeActivity extends AppCompatActivity implements IPersmissonsAction, Runnable {

    public static volatile long lastTime;

    /**
     * Shows the start-up ad image; its load result is reported to an AdImgLoadComplete set as its
     * loading listener.
     */
    FaceBookImage adImageView;

    /**
     * Raw configuration text read by the background task in getappfacTime; onDestroy drops it.
     */
    String configCache;
    /**
     * Set at the start of finish(); dispatchKeyEvent, run, checkVersion and decideLauncher check
     * it so nothing navigates again once the activity is leaving.
     */
    boolean isFinish;

    /**
     * True once the ad image has either loaded or failed; the 8-second watchdog tasks do nothing
     * when it is set.
     */
    protected boolean isAdLoadFinish = false;
    /**
     * Holds the latest 8-second ad watchdog so the load listener and onDestroy can cancel it.
     */
    protected Timer timer;
    /**
     * Set by a watchdog that gave up on the ad image; a late onComplete or loadFailed then skips
     * showing the ad.
     */
    protected boolean timeOut = false;
    /**
     * Bound to the main looper, so the posted timeout (this activity's run) and the delayed splash
     * hide always run on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set when an ad click opens the SDK page instead of the in-app ad page; onResume then
     * continues to decideLauncher when the user comes back.
     */
    boolean isJumpMofun;

    protected CountDown countDownTimer;

    /**
     * Mirrors the saved SplashImage flag; it is false when nothing has been saved yet.
     */
    public boolean isCacheComplete;

    final String TAG = "APPTAG HomeActivity123";


    /**
     * Continues startup after consent. With no permission dialog needed it builds the views and
     * starts the flow at once; otherwise it hands this activity to the permission request as the
     * IPersmissonsAction and only starts the analytics and crash SDKs here, on a separate thread.
     */
    protected void initParams() {
        // Lets the layout draw behind the navigation bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        NativeDataSaveKey.generatePkgValue(getApplicationContext());

        RuntimeTickerTapeTime.record("invokeStartPermission");

        if (!AppPermissionUtils.isPushDialog(this)) {
            afterCreateView();
            initView();
        } else {
            AppPermissionUtils.invokeStartPermission(this, this, true);

            // The SDK start-up calls run off the main thread so they don't hold up the permission
            // dialog.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    initUM();
                    initBugly();
                }
            }).start();
        }
    }

    private void initUM() {
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "dingXinWen", UMConfigure.DEVICE_TYPE_PHONE, "");
        // AUTO page mode lets the analytics SDK record activity pages itself.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initBugly() {
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        // The process name is read from /proc; when it can't be read (null) the strategy allows
        // upload, the same as in the main process.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // only report from the main process
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline. That file separates arguments with NUL
     * characters, and trim() strips characters up to space, which includes NUL, so for example
     * "com.example\0\0" becomes "com.example". Returns null on any read failure and always closes
     * the reader in finally.
     */
    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * On a first launch it shows the user agreement and privacy dialog: agreeing continues in
     * initParams, disagreeing finishes the activity. On later launches it goes straight to
     * initParams. Any Throwable from the check or the dialog also falls through to initParams, so
     * startup is not stuck on the dialog.
     */
    private void checkIsFirstIn() {
        try {
            if (UserAgreementUtils.isFirstIn(HomeActivity.this)) {
                DialogUtils.showUserAgreeAndPrivacyDialog(HomeActivity.this, new UserPrivacyDialog.ClickListener() {
                    @Override
                    public void onClick() {
                        initParams();
                    }

                    @Override
                    public void onDisagreeClick() {
                        Log.e("homeActivity", "onDisagreeClick \u6ca1\u6709\u540c\u610f");
                        finish();
                    }
                });
            } else {
                RuntimeTickerTapeTime.record("initParams");
                initParams();
            }
        } catch (Throwable ex) {
            initParams();
            ex.printStackTrace();
        }
    }

    /**
     * Sets isFinish before super.finish() so key events and later navigation calls are dropped at
     * once. It also disposes any running second-nav request, and overridePendingTransition(0, 0)
     * removes the exit animation.
     */
    @Override
    public void finish() {
        isFinish = true;
        Log.w("APPTAG", "home page finish");
        super.finish();

        if (serverConfigRx != null) {
            serverConfigRx.dispose();
        }

        serverConfigRx = null;

        overridePendingTransition(0, 0);
    }

    /**
     * While finishing, every key event is consumed. Otherwise the four raw key codes below and all
     * five D-pad keys are consumed before they reach any view. Every other key goes to the default
     * dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        if (isFinish) return true;

        if (event.getKeyCode() == 268) return true;
        if (event.getKeyCode() == 269) return true;
        if (event.getKeyCode() == 270) return true;
        if (event.getKeyCode() == 271) return true;

        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) return true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) return true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) return true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) return true;
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) return true;

        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onBackPressed() {

        // killP is posted to the decor view, so it runs on a later loop turn, after
        // super.onBackPressed() has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                killP();
            }
        });
        super.onBackPressed();
    }

    /**
     * final so subclasses keep this exit path, and synchronized so concurrent callers run it one
     * at a time. It finishes the activity, stops the logcat collector and then kills this app's
     * own process.
     */
    protected synchronized final void killP() {
        finish();
        LogcatHelper.getInstance(HomeActivity.this).stop();
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        AnalysisUtils.killAppAnalysis(getApplicationContext());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // pHuaweiPushInterface is created in onCreate before consent, so it already exists here.
        pHuaweiPushInterface.onStart(HomeActivity.this);

        Log.w("APPTAG HomeActivity123", "splash start:" + DateParse.formatDate(System.currentTimeMillis(), null));
    }

    @Override
    protected void onStop() {
        super.onStop();
        pHuaweiPushInterface.onStop(HomeActivity.this);
    }

    /**
     * Layout inflated in onCreate; a subclass can return its own splash layout.
     */
    public int getLayoutResID() {
        return R.layout.activity_splash_4jn;
    }

    /**
     * One name used for two things: the SharedPreferences file (configShare, keys "config" and
     * "adConfig") and the cached config file under FileUtil.CACHE read by getappfacTime.
     */
    protected final String ConfigFileName = "configuration.json";
    /**
     * Starts as an empty JSON object. It is replaced by the background read, by
     * loadNativeServerCacheConfig and by loadNativePackageConfig, and getSecondNav parses
     * whichever text it holds last.
     */
    String jsonConfig = "{}";

    /**
     * Written from different threads and read by the 12-second fallback in initView:
     * isExcutAdFunction is set when initAdImageView starts, and isExcutToHome when home or guide
     * is opened.
     */
    private volatile boolean isExcutAdFunction, isExcutToHome;

    protected FaceBookImage splash_imageView;
    protected RoundProgressBar splash_adv_ship;

    /**
     * Opened in onCreate before checkIsFirstIn, because every later step that reads "config" or
     * "adConfig" depends on it.
     */
    private SharedPreferences configShare;

    /**
     * Only read in the code shown: onPostExecute calls checkDelayTime only while it is true.
     */
    boolean getLasted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        RuntimeTickerTapeTime.record("onCreate");

        // Night mode is forced off so the splash always uses the light theme.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        int flags = getIntent().getFlags();

        // The system adds FLAG_ACTIVITY_BROUGHT_TO_FRONT when a launch only brings an existing
        // task to the front. In that case the activity finishes before any setup, so the splash
        // flow does not run again over the running app.
        if ((flags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {

            finish();
            return;
        }

        configShare = getSharedPreferences(ConfigFileName, MODE_PRIVATE);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // On Android P and later the window may use the display cutout area along the short edges,
        // so the splash image can fill the whole screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        getWindow().setAttributes(attributes);

        setContentView(getLayoutResID());

        // Created before checkIsFirstIn because onStart, onStop and onActivityResult use it.
        pHuaweiPushInterface = new JPluginPlatformInterface(getApplicationContext());

        RuntimeTickerTapeTime.record("checkIsFirstIn");
        checkIsFirstIn();
        // A default UserInfo is kept when loading the stored user throws, so isLogin() below is
        // still called on a non-null object.
        UserInfo userInfo = new UserInfo();
        try {
            userInfo = UserInfo.getUserInfo(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (userInfo.isLogin()) {
            // A logged-in user is bound to the push service again on each launch.
            DataInvokeUtil.bindOrUnBindJpush(0, this, null);
        }

        Log.i("nowActivity", "====" + this.getClass().getName());

        RuntimeTickerTapeTime.record("onCreate  end");
    }

    /**
     * Reads the saved splash state and finds the two image views. oldImageUrl stays "" when no URL
     * is saved, and cached records whether that URL's image is already downloaded. This must run
     * before initView, which uses splash_imageView.
     */
    @Override
    public void afterCreateView() {

        RuntimeTickerTapeTime.record("afterCreateView");

        Map splashSavedMap = AppSharePreference.getSharedData(NativeDataSaveKey.SplashImage, HomeActivity.this);

        if (splashSavedMap != null && splashSavedMap.containsKey(NativeDataSaveKey.SplashImage)) {
            // The saved map holds the flag under the same key it is stored by, so it is read back
            // as a boolean.
            isCacheComplete = (boolean) splashSavedMap.get(NativeDataSaveKey.SplashImage);
        } else {
            isCacheComplete = false;
        }

        Map noticeInfoMap = AppSharePreference.getSharedData(NativeDataSaveKey.SplashImageURL, HomeActivity.this);

        String oldImageUrl = "";
        if (noticeInfoMap != null && noticeInfoMap.containsKey(NativeDataSaveKey.SplashImageURL)) {
            oldImageUrl = noticeInfoMap.get(NativeDataSaveKey.SplashImageURL).toString();
        }

        nativeSaveUrl = oldImageUrl;
        cached = FaceBookImage.isImageDownloaded(oldImageUrl);
        splash_imageView = (FaceBookImage) Utility.findViewById(getWindow().getDecorView(), R.id.splash_imageView);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        adImageView = (FaceBookImage) Utility.findViewById(getWindow().getDecorView(), R.id.adImageView);

        // Both images fade in over 450 ms at first; initView later sets the splash image's fade to
        // 0 so it appears immediately.
        splash_imageView.setFadeDuration(450);
        adImageView.setFadeDuration(450);

        RuntimeTickerTapeTime.record("afterCreateView end");
    }

    /**
     * Arms the 12-second home-page fallback, applies the splash_showtime resource, then decides
     * between the fingerprint screen, the system password screen, or entering the app directly
     * through directInto.
     */
    @Override
    public void initView() {

        // Fallback: if the ad flow started but never reached the home page, go there
        Util.awaitUpdateUi(12 * 1000, new CodeSnippet() {
            @Override
            public void code(Object data) {

                // When the fallback fires before initAdImageView has run (for example while an
                // unlock screen is still showing), nothing happens. Otherwise the home page is
                // forced only if neither the home nor the guide activity has been opened yet.
                if (!isExcutAdFunction) {
                    // ad flow not started yet, nothing to do
                } else {
                    if (!isExcutToHome) {
                        initHomeActivity();
                    }
                }
            }
        });

        RuntimeTickerTapeTime.record("initView");

        // Logcat collection starts only when the open_logcata_collect resource is exactly "1".
        if ("1".equals(getResources().getString(R.string.open_logcata_collect))) {
            LogcatHelper.getInstance(HomeActivity.this).start();
        }

        String splash_showtime = getResources().getString(R.string.splash_showtime);
        // The pattern accepts an optional minus sign and digits only: "5" gives 5000 ms, while
        // "2.5" or an empty string leaves MaxDelayTime at its default of 3000.
        if (Pattern.compile("^-?[0-9]+").matcher(splash_showtime).matches()) {
            MaxDelayTime = Integer.valueOf(splash_showtime) * 1000;
        }

        Log.d("APPTAG HomeActivity123", "initView   ");

        // A fade of 0 makes the splash image show immediately.
        splash_imageView.setFadeDuration(0);


        final AppConfig appConfig = new AppConfig(this);

        RuntimeTickerTapeTime.record("appConfig");

        // The lock flags come from AppConfig. With the lock on and fingerprint enabled, the
        // fingerprint screen is shown. Without fingerprint, the system password screen is used
        // when enabled on API 21 or later, and otherwise the app is entered directly. With the
        // lock off, the app is always entered directly.
        boolean useSysLock = appConfig.getUseSysLock();
        if (useSysLock) {
            boolean useFinger = appConfig.getUseFinger();
            if (useFinger) {
                ViewStub viewStub = (ViewStub) findViewById(R.id.fingerappfac);
                // The inflated lock view is kept in sysLockView so onActivityResult can hide it
                // after a successful password check.
                final View inflateView = viewStub.inflate();
                sysLockView = inflateView;
                final TextView tips = (TextView) inflateView.findViewById(R.id.tips);
                TextView nickName = (TextView) inflateView.findViewById(R.id.nickName);
                UserInfo currentUser = UserInfo.getUserInfo(this);
                nickName.setText(currentUser.getNickname());
                ImageView head = (ImageView) inflateView.findViewById(R.id.head);
                RuntimeTickerTapeTime.record("GlideUtils.loadUrl(");
                GlideUtils.loadUrl(currentUser.getAvatar(), head, null, ContextCompat.getDrawable(this,
                    R.drawable.new_user_logo_login));
                SystemFingerUnLock systemFingerUnLock = SystemFingerUnLock.instance(this);
                // Each result shows its message in tips. Success hides the lock view and enters
                // the app. A failure that allows a password opens the system password screen when
                // that is enabled. Any other failure leaves the lock screen up.
                systemFingerUnLock.authenticate(new SystemFingerUnLock.FingerListener() {
                    @Override
                    public void onResult(boolean isSuccess, CharSequence message, boolean canUsePassword) {
                        tips.setText(message);
                        RuntimeTickerTapeTime.record("onResult");
                        if (isSuccess) {
                            inflateView.setVisibility(View.GONE);
                            directInto();
                        } else if (canUsePassword) {
                            boolean usePsw = appConfig.getUsePsw();
                            if (usePsw && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                SystemPassWordUnLock systemPassWordUnLock = new SystemPassWordUnLock(HomeActivity.this);
                                systemPassWordUnLock.showAuthenticationScreen(HomeActivity.this);
                            }
                        }
                    }
                });
            } else {
                boolean usePsw = appConfig.getUsePsw();
                if (usePsw && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    SystemPassWordUnLock systemPassWordUnLock = new SystemPassWordUnLock(HomeActivity.this);
                    systemPassWordUnLock.showAuthenticationScreen(HomeActivity.this);
                } else {
                    RuntimeTickerTapeTime.record("directInto");
                    directInto();
                }
            }
        } else {
            RuntimeTickerTapeTime.record("directInto");
            directInto();
        }
    }

    /**
     * Empty in this class.
     */
    protected void intiThirdPlatform() {
    }

    /**
     * initApp runs the synchronous chain up to the ad decision. getappfacTime then starts the
     * background config read that can set the splash timeout.
     */
    void directInto() {
        RuntimeTickerTapeTime.record("initApp");
        initApp();
        RuntimeTickerTapeTime.record("getappfacTime");
        getappfacTime();
    }

    /**
     * Splash timeout in milliseconds, 3000 by default. initView overrides it from the
     * splash_showtime resource and getappfacTime from the cached config's starting_img_time.
     */
    public long MaxDelayTime = 3000;

    /**
     * Config parsed from the cached or packaged file in the background. compareGuideImageIsNew
     * compares it with the live global config.
     */
    AppFactoryGlobalConfig.ServerAppConfigInfo cacheConfigInfo;

    /**
     * Cancels any earlier second-nav request, then loads the second navigation using the current
     * jsonConfig. On success the returned "data" object is applied to the global config with the
     * flag false. A failure is only logged. A jsonConfig that is not valid JSON skips the request
     * and goes straight to decideLauncher.
     */
    public void getSecondNav() {


        RuntimeTickerTapeTime.record("getSecondNav");
        try {


            if (serverConfigRx != null) {
                Log.w("APPTAG", "\u6e05\u9664\u4e00\u6ce2\u518d\u8bf4");
                serverConfigRx.dispose();
            }

            serverConfigRx = null;

            // The new disposable is kept in serverConfigRx so finish() and the next call can
            // cancel it.
            serverConfigRx = new ServerConfigRx().loadAllSecondNav(new JSONObject(jsonConfig), new ServerConfigRx.ConfigSecondNavCallBack() {
                @Override
                public void ready(JSONObject extInfo) {

                    AppFactoryGlobalConfig.initServerConfig(extInfo.optJSONObject("data"), false, HomeActivity.this);

                    Log.d("APPTAG HomeActivity123", "getSecondNav   ready");
                }

                @Override
                public void failed() {
                    Log.d("APPTAG HomeActivity123", "getSecondNav   failed");
                }

                @Override
                public void getBaseConfig(JSONObject extInfo) {
                }
            }, true);
        } catch (JSONException e) {
            e.printStackTrace();
            decideLauncher();
        }


    }

    /**
     * URL of the last saved splash image, "" when none is stored.
     */
    public String nativeSaveUrl;

    public boolean cached;

    /**
     * Reads the cached config file on a new cached-thread-pool thread, falling back to the
     * packaged asset, and parses its "data" into cacheConfigInfo. For example, a starting_img_time
     * of 4 sets MaxDelayTime to 4000 ms. A result under 1000 ms is replaced from the
     * splash_showtime resource. Parse errors are printed and the current MaxDelayTime is kept.
     */
    void getappfacTime() {

        Log.d("APPTAG HomeActivity123", "getappfacTime   ");


        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... unused) {


                AppHomeExtKt.preloadClass(HomeActivity.this);

                AppConfig appConfig = new AppConfig(HomeActivity.this);
                // Stored in a static field, so any later reader sees this launch's value.
                AppFactoryGlobalConfig.ServerAppConfigInfo.OtherConfig.isTodayFirst = appConfig.isTodayFirst();
                configCache = FileUtil.readTextFile(FileUtil.CACHE + ConfigFileName);


                if (TextUtils.isEmpty(configCache)) {

                    // no cached config file, fall back to the packaged one
                    configCache = AssetsManager.getTextFromAssetsFile(HomeActivity.this, getString(R.string.app_global_configpath));
                }

                cacheConfigInfo = new AppFactoryGlobalConfig.ServerAppConfigInfo();
                // jsonConfig takes the file text even when it is empty or not valid JSON;
                // getSecondNav will then hit the JSONException path.
                jsonConfig = configCache;

                if (!TextUtils.isEmpty(configCache)) {
                    try {
                        JSONObject result = new JSONObject(configCache);
                        JSONObject dataConfig = result.optJSONObject("data");

                        cacheConfigInfo.initServerConfig(dataConfig, true, HomeActivity.this);

                        if (cacheConfigInfo.getStarting_img_time() > 0) {

                            MaxDelayTime = cacheConfigInfo.getStarting_img_time() * 1000;
                            Log.d("APPTAG HomeActivity123", "getappfacTime   MaxDelayTime :" + MaxDelayTime);
                            if (MaxDelayTime < 1000) {


                                String splash_showtime = getResources().getString(R.string.splash_showtime);
                                if (Pattern.compile("^-?[0-9]+").matcher(splash_showtime).matches()) {
                                    MaxDelayTime = Integer.valueOf(splash_showtime) * 1000;

                                    Log.d("APPTAG HomeActivity123", "getappfacTime 232   MaxDelayTime :" + MaxDelayTime);
                                }
                            }

                        }


                    } catch (Exception ex) {
                        ex.printStackTrace();

                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(unused);

                // onPostExecute runs on the main thread, so checkDelayTime and the handler calls
                // it makes happen there.
                if (getLasted) {

                    Log.w("APPTAG HomeActivity123", "\u53d6\u5230\u6700\u65b0\u57fa\u7840\u914d\u7f6e \u8d70checkDelayTime");
                    checkDelayTime();
                } else {
                    Log.w("APPTAG HomeActivity123", "\u8fd8\u6ca1\u6709\u53d6\u5230\u6700\u65b0\u7684\u57fa\u7840\u914d\u7f6e \u4e0d\u8d70checkDelayTime");
                }

            }
        };
        asyncTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * Set at the start of initApp; checkDelayTime measures elapsed splash time from it.
     */
    protected long CreateTime;

    /**
     * Compares the time since CreateTime with MaxDelayTime. For example, with MaxDelayTime 3000
     * and 1200 ms elapsed, run is posted 1800 ms later. With 3500 ms elapsed, isDelayed is set and
     * run is called at once. Earlier posts are removed first, so at most one timeout is pending.
     */
    void checkDelayTime() {

        long currentDelayTime = System.currentTimeMillis() - CreateTime;

        Log.d("APPTAG HomeActivity123", "checkDelayTime   delay \uff1a" + currentDelayTime);
        if (currentDelayTime >= MaxDelayTime) {
            isDelayed = true;
            handler.removeCallbacks(this);
            run();
        } else {
            // wait out the rest of the configured splash time

            handler.removeCallbacks(this);
            handler.postDelayed(this, MaxDelayTime - currentDelayTime);
        }
    }

    /**
     * Once true, goHome, the ad request callbacks, the ad image listener and both watchdog tasks
     * return early.
     */
    boolean isDelayed;

    /**
     * Timeout path: marks the splash as expired, then, unless the activity is finishing, reloads
     * the cached config and refreshes the second navigation.
     */
    @Override
    public void run() {
        isDelayed = true;

        if (!isFinish) {
            RuntimeTickerTapeTime.record("loadNativeServerCacheConfig");
            loadNativeServerCacheConfig();
            Log.w("APPTAG", "\u8d85\u65f6\u4e86===");
            RuntimeTickerTapeTime.record("getSecondNav");
            getSecondNav();
        }
    }

    /**
     * CreateTime is recorded before the service start and the location step, so the splash time
     * counts from here. getNativeLocation continues synchronously into loadServerConfig.
     */
    protected void initApp() {
        RuntimeTickerTapeTime.record("initNormal");
        AppInit.initNormal();

        RuntimeTickerTapeTime.record("intiThirdPlatform");

        CreateTime = System.currentTimeMillis();


        RuntimeTickerTapeTime.record("startGlobalService");
        startGlobalService();

        // The skip button must be found here, before the ad path uses it in invokeAfpStartAd,
        // showAd and AdImgLoadComplete.
        splash_adv_ship = (RoundProgressBar) Utility.findViewById(HomeActivity.this.getWindow().getDecorView(), R.id.splash_adv_ship);


        getNativeLocation();

        RuntimeTickerTapeTime.record("getNativeLocation");

    }

    /**
     * Starts an asynchronous location request, then at once loads the last saved location from the
     * "location" preferences into the globals and continues to loadServerConfig. Until the
     * callback arrives, the globals hold the previous launch's values, or null for keys never
     * stored.
     */
    protected void getNativeLocation() {
        RuntimeTickerTapeTime.record("getNativeLocation run");

        final AppLocationUtils appLocationUtils = new AppLocationUtils(this);

        final SharedPreferences locationShared = getSharedPreferences("location", MODE_PRIVATE);

        appLocationUtils.start(HomeActivity.this, new AppLocationUtils.AppLocationListener() {

            @Override
            public void getLocationSuccess(AppLocationUtils.LocationModel locationModel) {

                // The observer is removed and the utility disposed on both success and failure, so
                // each request reports only once.
                appLocationUtils.getAppLocationObserver().removeObservers(HomeActivity.this);
                appLocationUtils.dispose();

                AppFactoryGlobalConfig.locationAddress = locationModel.address;
                AppFactoryGlobalConfig.latitude = locationModel.latitude;
                AppFactoryGlobalConfig.longitude = locationModel.longitude;
                SharedPreferences.Editor edit = locationShared.edit();

                edit.putString("latitude", locationModel.latitude);
                // The address is stored as Gson JSON and turned back into an Address object below.
                edit.putString("address", Util.getGson().toJson(locationModel.address));
                edit.putString("longitude", locationModel.longitude);
                edit.apply();

                DataCollectConfig.getConfig().setLatitude(locationModel.latitude);
                DataCollectConfig.getConfig().setLongitude(locationModel.longitude);
            }

            @Override
            public void getLocationFailed() {
                appLocationUtils.getAppLocationObserver().removeObservers(HomeActivity.this);
                appLocationUtils.dispose();
            }
        });
        String locationJson = locationShared.getString("address", null);
        if (!Util.isEmp(locationJson)) {
            AppFactoryGlobalConfig.locationAddress = Util.getGson().fromJson(locationJson, Address.class);

        }

        AppFactoryGlobalConfig.latitude = locationShared.getString("latitude", null);
        AppFactoryGlobalConfig.longitude = locationShared.getString("longitude", null);

        loadServerConfig();

    }

    /**
     * Cancels any pending timeout, applies the cached or packaged config synchronously, then tries
     * goHome. Any exception from removing callbacks is only printed, so the config load still
     * runs.
     */
    protected void loadServerConfig() {
        RuntimeTickerTapeTime.record("loadServerConfig");
        try {
            removeCallbacks(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        RuntimeTickerTapeTime.record("loadNativeServerCacheConfig");
        loadNativeServerCacheConfig();

        RuntimeTickerTapeTime.record("goHome");
        goHome();

    }


    /**
     * Uses the "config" string saved in configShare when present. An empty or missing value, or
     * one that fails to parse as JSON, falls back to the packaged config. The method returns true
     * on every path.
     */
    protected boolean loadNativeServerCacheConfig() {

        jsonConfig = configShare.getString("config", null);
        if (TextUtils.isEmpty(jsonConfig)) {

            loadNativePackageConfig();

        } else {
            JSONObject result = null;
            try {
                result = new JSONObject(jsonConfig);
                JSONObject appConfig = result.optJSONObject("data");
                // The saved config is applied with the flag false; the packaged one in
                // loadNativePackageConfig uses true.
                AppFactoryGlobalConfig.initServerConfig(appConfig, false, this);

                Log.w("sb", "app\u914d\u7f6e\u521d\u59cb\u5316\u6210\u529f");
                // loadDefaultLoadingImg itself also calls AppInit.loadServerDefaultLoadingImage
                // before it returns.
                boolean loadDefaultOK = loadDefaultLoadingImg();
                if (!loadDefaultOK) {
                    AppInit.loadServerDefaultLoadingImage(HomeActivity.this);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // cached config is broken, use the packaged one
                loadNativePackageConfig();
            }
        }

        return true;
    }


    /**
     * Loads the app configuration packaged in the assets.
     */
    protected void loadNativePackageConfig() {

        // Reads the configuration from the asset path given by the app_global_configpath string.
        // If it can't be parsed or applied, a toast is shown and the process is killed, since no
        // configuration is left to start with.
        jsonConfig = AssetsManager.getTextFromAssetsFile(HomeActivity.this, getString(R.string.app_global_configpath));

        try {
            JSONObject appConfig = new JSONObject(jsonConfig);
            appConfig = appConfig.optJSONObject("data");
            AppFactoryGlobalConfig.initServerConfig(appConfig, true, HomeActivity.this);
            boolean loadDefaultOK = loadDefaultLoadingImg();
            if (!loadDefaultOK) {
                AppInit.loadServerDefaultLoadingImage(HomeActivity.this);
            }
            Log.w("sb", "app\u914d\u7f6e\u7f13\u5b58\u4e0d\u5b58\u5728 \u7528\u5305\u5185\u9ed8\u8ba4");
        } catch (Exception e) {
            e.printStackTrace();
            Utility.showToast(this, R.string.getappconfig_error);
            killP();
        }
    }

    /**
     * Sends the "AppGlobalBroadcast" action carrying this package name, code 1 and the new splash
     * image URL; updateAdvertAudioService sends the same action with code 3 for an ad audio URL.
     */
    protected void updateSplashService(String url) {
        Intent intent = new Intent();
        intent.setAction("AppGlobalBroadcast");
        intent.putExtra("pkg", this.getPackageName());
        intent.putExtra("code", 1);
        intent.putExtra("url", url);
        this.sendBroadcast(intent);
    }

    protected void updateAdvertAudioService(String url) {
        Intent intent = new Intent();
        String pkgValue = this.getPackageName();
        intent.putExtra("pkg", pkgValue);
        intent.setAction("AppGlobalBroadcast");
        intent.putExtra("code", 3);
        intent.putExtra("url", url);
        this.sendBroadcast(intent);
    }

    /**
     * Starts the global background service.
     */
    protected void startGlobalService() {

        try {

            Intent intent = new Intent();
            intent.setClass(this, AppGlobalService.class);

            // Started through the application context. Any exception from the start is only
            // logged, so the splash flow carries on.
            getApplicationContext().startService(intent);

        } catch (Exception ex) {

            ex.printStackTrace();
            Log.e("APPTAG HomeActivity123", "" + ex.getMessage());
        }
    }


    protected void loadSplashImageFromCache() {

        String url = "";
        Map splashSavedMap = AppSharePreference.getSharedData(NativeDataSaveKey.SplashImageURL, HomeActivity.this);
        if (splashSavedMap.containsKey(NativeDataSaveKey.SplashImageURL)) {
            url = splashSavedMap.get(NativeDataSaveKey.SplashImageURL).toString();
        }


    }

    /**
     * Stores the ad host from the global config. It then takes the configured loading image name
     * without its suffix and looks it up as a drawable resource, so "loading.png" becomes
     * R.drawable.loading when that exists. A missing resource (id 0 or less) or a null drawable
     * falls back to default_loading. Returns true on every path.
     */
    protected boolean loadDefaultLoadingImg() {
        DataInvokeUtil.BMS_ADHOPST = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getAd_host();

        String loading_img = FileUtil.getFileNameNoSuffix(AppFactoryGlobalConfig.getAppServerConfigInfo(this).getLoading_img());

        int imgId = Utility.getResId(this, loading_img, "drawable");
        if (imgId <= 0) {
            imgId = R.drawable.default_loading;
        }
        Drawable drawable = getResources().getDrawable(imgId);
        if (null == drawable) {
            drawable = getResources().getDrawable(R.drawable.default_loading);
        }
        AppFactoryGlobalConfig.defaultImageLoadDrawable = drawable;

        AppInit.loadServerDefaultLoadingImage(HomeActivity.this);

        return true;
    }

    /**
     * If the timeout has already run, navigation is left to it. Otherwise the pending timeout is
     * cancelled and the ad decision starts.
     */
    protected void goHome() {

        if (isDelayed) {
            Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
            return;
        }

        removeCallbacks(this);

        RuntimeTickerTapeTime.record("nextStep");
        nextStep();

    }

    void removeCallbacks(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    /**
     * Also reached again from checkVersion's continue listener. It cancels the timeout before the
     * ad step so run cannot fire partway through.
     */
    protected void nextStep() {

        removeCallbacks(this);

        initAdImageView();
    }

    /**
     * Returns true when an update dialog took over: a forced update when is_force is 1, or an
     * optional update whose continue button resumes nextStep. Returns false when no update is
     * needed. A finishing activity also returns true, so no dialog is shown.
     */
    private boolean checkVersion() {
        if (isFinish) return true;

        final UpdateConfigs updateConfig = new UpdateConfigs(this);
        final AppFactoryGlobalConfig.ServerAppConfigInfo appServerConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this);

        if (appServerConfigInfo.getIs_force() == 1) {
            updateConfig.forceUpdate(HomeActivity.this, appServerConfigInfo.getUpdate_url(),
                    appServerConfigInfo.getAndroid_update_message());
            return true;
        }

        if (updateConfig.isNeedUpdate(appServerConfigInfo.getAndroid_update_versio())) {
            updateConfig.updateInfo(HomeActivity.this, new UpdateConfigs.OnContinueListener() {

                @Override
                public void onContinue() {
                    nextStep();
                }
            }, appServerConfigInfo.getUpdate_url(), appServerConfigInfo.getAndroid_update_message());
            return true;
        }
        return false;
    }

    /**
     * Chooses between the guide and home pages. It is synchronized because callers run on the main
     * thread, the Timer thread and network callbacks, and the isFinish check makes every call
     * after the first navigation return at once. With need_guideimg empty or "1", the guide opens
     * only if it was never viewed and guide images exist. Any other value, or any exception, opens
     * home.
     */
    protected synchronized void decideLauncher() {
        if (isFinish) return;

        try {

            RuntimeTickerTapeTime.record("decideLauncher");

            String needGuideImg = getResources().getString(R.string.need_guideimg);

            if (TextUtils.isEmpty(needGuideImg) || "1".equals(needGuideImg)) {

                Map isLookedMap = AppSharePreference.getSharedData(NativeDataSaveKey.GuideImageLooked, HomeActivity.this);
                boolean isLooked = false;
                if (isLookedMap != null && isLookedMap.containsKey(NativeDataSaveKey.GuideImageLooked)) {
                    isLooked = (boolean) isLookedMap.get(NativeDataSaveKey.GuideImageLooked);
                }


                // An empty guide_img list means there is no guide to show, so an unviewed guide
                // still leads to the home page.
                boolean guide_img_isnull = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getGuide_img().size() == 0;

                Log.d("APPTAG HomeActivity123", "decideLauncher  ===================== ");

                if (isLooked) {
                    RuntimeTickerTapeTime.record("initHomeActivity");
                    initHomeActivity();
                } else {

                    if (guide_img_isnull) {
                        initHomeActivity();
                    } else {
                        RuntimeTickerTapeTime.record("initGuideActivity");
                        initGuideActivity();
                    }
                }

            } else {
                initHomeActivity();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            initHomeActivity();
        }
    }

    /**
     * Builds the home intent from HomePageEntrance. When the configured starting image differs
     * from the saved splash URL, it sends the update broadcast. openQuestion and openAnswer extras
     * are copied from the launching intent only when it carries a jumpType. If anything throws,
     * AppHome23Style is opened instead. Both paths finish this activity.
     */
    protected void initHomeActivity() {
        try {
            RuntimeTickerTapeTime.record("initHomeActivity");
            Intent intent = HomePageEntrance.getHomeActivity(this);
            Intent sourceIntent = getIntent();
            Log.d("APPTAG HomeActivity123", "initHomeActivity");
            Map splashSavedMap = AppSharePreference.getSharedData(NativeDataSaveKey.SplashImageURL, HomeActivity.this);
            String url = "";
            if (splashSavedMap != null && splashSavedMap.containsKey(NativeDataSaveKey.SplashImageURL)) {
                url = splashSavedMap.get(NativeDataSaveKey.SplashImageURL).toString();
            }

            String imgUrl = "";
            String startImage = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getStarting_img();
            imgUrl = startImage;
            // An empty configured image never triggers the broadcast, and neither does an
            // unchanged one.
            if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals(url)) {
                updateSplashService(imgUrl);
            }
            if (sourceIntent != null && !Util.isEmp(sourceIntent.getStringExtra("jumpType"))) {
                Log.e("jumpType", "jumpType homeactivity" + sourceIntent.getStringExtra("jumpType"));
                String openquestion = sourceIntent.getStringExtra("openQuestion");
                Log.e("jumpType", "jumpType " + openquestion);
                if (!Util.isEmp(openquestion)) {
                    intent.putExtra("openQuestion", openquestion);
                }
                String[] openAnswer = sourceIntent.getStringArrayExtra("openAnswer");
                Log.e("jumpType", "jumpType " + openAnswer);
                if (openAnswer != null && openAnswer.length > 0) {
                    intent.putExtra("openAnswer", openAnswer);
                }
            }
            RuntimeTickerTapeTime.record("startActivity");
            startActivity(intent);

            finish();
        } catch (Exception ex) {
            startActivity(new Intent(this, AppHome23Style.class));
            finish();
        }
        isExcutToHome = true;
    }

    /**
     * Opens the guide page.
     */
    protected void initGuideActivity() {
        // Marked first, so the 12-second fallback in initView won't also open the home page. The
        // same splash URL check as in initHomeActivity follows.
        isExcutToHome = true;
        Map splashSavedMap = AppSharePreference.getSharedData(NativeDataSaveKey.SplashImageURL, HomeActivity.this);
        String oldImgUrl = "";
        if (splashSavedMap != null && splashSavedMap.containsKey(NativeDataSaveKey.SplashImageURL)) {
            oldImgUrl = splashSavedMap.get(NativeDataSaveKey.SplashImageURL).toString();
        }

        String imgUrl = "";
        String startImage = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getStarting_img();
        imgUrl = startImage;

        if (!TextUtils.isEmpty(imgUrl) && !imgUrl.equals(oldImgUrl)) {
            updateSplashService(imgUrl);
        }


        Intent intent = new Intent();
        intent.setClass(this, GuideActivity.class);
        startActivity(intent);

        RuntimeTickerTapeTime.record("initGuideActivity finish");

        finish();
    }

    /**
     * Returns true only when GuideActivity.compareGuideImage reports the cached and live guide
     * image JSON as not new. For example, a true result leads to the early return of false, and a
     * false result reaches the end and returns !false, which is true. A missing config or any
     * exception returns false.
     */
    protected boolean compareGuideImageIsNew() {

        boolean isNew = true;

        try {

            if (cacheConfigInfo == null) {
                cacheConfigInfo = AppFactoryGlobalConfig.getAppServerConfigInfo(this);
            }

            if (cacheConfigInfo == null) {
                return false;
            }

            String oldImgJson = cacheConfigInfo.getGuide_img_json().toString();

            String newImgJson = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getGuide_img_json().toString();

            isNew = GuideActivity.compareGuideImage(oldImgJson, newImgJson);

            if (isNew) {
                return false;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

        return !isNew;
    }

    /**
     * Setting isExcutAdFunction arms the 12-second fallback. If is_ad is not 1, it goes straight
     * to decideLauncher. ad_type 1 shows the ad saved under "adConfig", or decides at once when
     * none is saved or it fails. ad_type 2, and any other type when OpenAfpAdv is on, requests an
     * SSP ad only when position_id is positive. Otherwise invokeOldAppfactoryStartAd runs, and
     * that branch navigates only through the fallback.
     */
    protected void initAdImageView() {

        isExcutAdFunction = true;

        RuntimeTickerTapeTime.record("initAdImageView");

        Log.d("APPTAG HomeActivity123", "initAdImageView");
        boolean isAd = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getIs_ad() == 1;

        if (isAd) {

            int adType = AppFactoryGlobalConfig.getAppServerConfigInfo(this).getAd_type();

            if (adType == 1) {

                RuntimeTickerTapeTime.record("1\u672c\u5730\u5e7f\u544a");
                String adConfig = configShare.getString("adConfig", null);

                invokeOldAppfactoryStartAd();

                if (!Util.isEmp(adConfig)) {
                    try {
                        Log.d("APPTAG HomeActivity123", "decideLauncher");
                        JSONObject adConfigjson = new JSONObject(adConfig);
                        // showAd runs inside this try, so a missing "data" object or a bad color
                        // also ends in decideLauncher.
                        showAd(adConfigjson);
                    } catch (Exception e) {
                        decideLauncher();
                        e.printStackTrace();
                    }
                } else {
                    decideLauncher();
                }
            } else if (adType == 2) {

                RuntimeTickerTapeTime.record("(adType == 2) getAppServerConfigInfo");

                if (AppFactoryGlobalConfig.getAppServerConfigInfo(this).getPosition_id() > 0) {
                    Log.w("APPTAG HomeActivity123", "\u6709\u5e7f\u544a\u914d\u7f6e");

                    RuntimeTickerTapeTime.record("\u6709\u5e7f\u544a\u914d\u7f6e");

                    invokeAfpStartAd();
                } else {
                    decideLauncher();
                }

            } else {


                if (DataInvokeUtil.OpenAfpAdv) {

                    RuntimeTickerTapeTime.record("\u5982\u679c\u6253\u5305\u914d\u7f6e\u91cc\u9762\u542f\u7528\u7684\u662fafp\u5e7f\u544a");

                    if (AppFactoryGlobalConfig.getAppServerConfigInfo(this).getPosition_id() > 0) {
                        Log.w("APPTAG HomeActivity123", "\u6709\u5e7f\u544a\u914d\u7f6e");
                        invokeAfpStartAd();
                    } else {
                        decideLauncher();
                    }
                } else {

                    RuntimeTickerTapeTime.record("\u5426\u5219\u5c31\u7528\u8001\u7684\u53bb\u53d6");

                    invokeOldAppfactoryStartAd();
                }
            }

            RuntimeTickerTapeTime.record("getAppServerConfigInfoend");

        } else {

            decideLauncher();

        }

    }

    /**
     * Requests one image ad for the configured position and uses only the first result. An expired
     * splash, a null response, an empty image URL, an empty result list (get(0) throws) or an
     * invalid color for Color.parseColor all end in decideLauncher, or do nothing once the timeout
     * has run. A good image is saved, the skip button is styled, the image loads, and the 8-second
     * watchdog starts.
     */
    protected void invokeAfpStartAd() {

        RuntimeTickerTapeTime.record("invokeAfpStartAd");

        String position_id = "" + AppFactoryGlobalConfig.getAppServerConfigInfo(this).getPosition_id();

        final HashMap<String, String> data = AdApiUtils.getAdMap();
        data.put("bidrequest", AdApiUtils.parseSSPParam(position_id, AdApiUtils.SSP_ID));

        AdApiUtils.getAdApi().getImgAdData(data).enqueue(new AdApiUtils.SimpleAdCallBack<SSPAdModel>(SSPAdModel.class) {

            @Override
            protected void onResponse(SSPAdModel response) {
                RuntimeTickerTapeTime.record("invokeAfpStartAd onResponse");

                if (isDelayed) {
                    Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
                    return;
                }

                removeCallbacks(HomeActivity.this);
                try {

                    if (response != null) {

                        String url = response.getAdResults().get(0).getClickJumpUrl();
                        final String minage = "";
                        String imgurl = response.getAdResults().get(0).getSrcUrl();
                        Log.e("", "=sadv=" + imgurl);

                        int showTime;
                        try {
                            // Display seconds fall back to 1 when the ad result can't supply them.
                            showTime = response.getAdResults().get(0).getShowTime();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            showTime = 1;
                        }


                        if (!TextUtils.isEmpty(minage)) {
                            RuntimeTickerTapeTime.record("invokeAfpStartAd updateAdvertAudioService");
                            updateAdvertAudioService(minage);
                        }

                        if (!TextUtils.isEmpty(imgurl)) {

                            Map map = new HashMap<>();
                            map.put(NativeDataSaveKey.AdvertImageURL, imgurl);
                            AppSharePreference.saveData(NativeDataSaveKey.AdvertImageURL, map, HomeActivity.this);
                            String color = AppFactoryGlobalConfig.getAppServerConfigInfo(HomeActivity.this).getColor();
                            // Color.parseColor throws on an invalid string; that lands in the
                            // catch below and goes to decideLauncher.
                            splash_adv_ship.setCricleProgressColor(Color.parseColor(color));
                            splash_adv_ship.setTextContnet(HomeActivity.this.getString(R.string.start_ad_shap));

                            AdImgLoadComplete adComplete = new AdImgLoadComplete(showTime, url, minage, response.getAdResults().get(0));
                            adImageView.setLoadingListener(adComplete);
                            adImageView.load(imgurl);

                            RuntimeTickerTapeTime.record("invokeAfpStartAd isDelayed" + isDelayed);
                            // give up on the ad image if it hasn't loaded within 8 seconds
                            TimerTask taskAdImageView = new TimerTask() {
                                @Override
                                public void run() {

                                    if (isDelayed) {
                                        Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
                                        return;
                                    }

                                    removeCallbacks(HomeActivity.this);
                                    if (isAdLoadFinish) {
                                        return;
                                    }

                                    Log.w("sb", "\u5e7f\u544a\u56fe\u7247\u52a0\u8f7d\u8d85\u65f6 \u8fdb\u9996\u9875");
                                    timeOut = true;
                                    decideLauncher();
                                }
                            };
                            // Kept in the field so AdImgLoadComplete and onDestroy can cancel it
                            // once the image settles or the activity goes away.
                            timer = new Timer();
                            timer.schedule(taskAdImageView, 8000);
                        } else {
                            Log.w("sb", "\u5e7f\u544a\u4e3a\u7a7a \u8fdb\u9996\u9875");
                            decideLauncher();
                        }
                    } else {
                        decideLauncher();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.w("APPTAG HomeActivity123", "\u5e7f\u544a\u5904\u7406\u5f02\u5e38");
                    decideLauncher();
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                RuntimeTickerTapeTime.record("invokeAfpStartAd onFailure");
                if (isDelayed) {
                    Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
                    return;
                }

                removeCallbacks(HomeActivity.this);

                decideLauncher();
            }
        });
    }

    /**
     * Records a timing marker and returns; on the branch in initAdImageView that calls only this,
     * navigation comes from the 12-second fallback.
     */
    protected void invokeOldAppfactoryStartAd() {

        RuntimeTickerTapeTime.record("invokeOldAppfactoryStartAd");

        return;
    }

    /**
     * Reads the saved local ad from its "data" object: click "url", "img", "tag" (default 2),
     * "seconds" (default 1) and "audio". A non-empty URL from the "imgs" object replaces img. From
     * here it loads the image like invokeAfpStartAd, with no ad result for click statistics; an
     * empty image goes straight to decideLauncher.
     */
    public void showAd(JSONObject adConfig) {

        JSONObject lunchAd = adConfig.optJSONObject("data");

        String url = lunchAd.optString("url", "");
        String imgurl = lunchAd.optString("img", "");
        int tag = lunchAd.optInt("tag", 2);
        int showTime = lunchAd.optInt("seconds", 1);
        final String minage = lunchAd.optString("audio", "");

        String hostUrl4or3 = (String) AppFactoryGlobalConfig.getAppServerConfigInfo(this).getImagesNewApi(lunchAd.optJSONObject("imgs"), this);
        if (!TextUtils.isEmpty(hostUrl4or3)) {
            imgurl = hostUrl4or3;
        }

        if (!TextUtils.isEmpty(imgurl)) {

            Map map = new HashMap<>();
            map.put(NativeDataSaveKey.AdvertImageURL, imgurl);
            AppSharePreference.saveData(NativeDataSaveKey.AdvertImageURL, map, HomeActivity.this);
            String color = AppFactoryGlobalConfig.getAppServerConfigInfo(HomeActivity.this).getColor();
            splash_adv_ship.setCricleProgressColor(Color.parseColor(color));
            splash_adv_ship.setTextContnet(HomeActivity.this.getString(R.string.start_ad_shap));

            AdImgLoadComplete adComplete = new AdImgLoadComplete(showTime, url, minage, null);

            adComplete.tag = tag;

            adImageView.setLoadingListener(adComplete);
            adImageView.load(imgurl);

            // give up on the ad image if it hasn't loaded within 8 seconds
            TimerTask taskAdImageView = new TimerTask() {
                @Override
                public void run() {

                    if (isDelayed) {
                        Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
                        return;
                    }

                    removeCallbacks(HomeActivity.this);
                    if (isAdLoadFinish) {
                        return;
                    }

                    Log.w("sb", "\u5e7f\u544a\u56fe\u7247\u52a0\u8f7d\u8d85\u65f6 \u8fdb\u9996\u9875");
                    timeOut = true;

                    // The timer thread hands decideLauncher to the UI thread here.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            decideLauncher();
                        }
                    });

                }
            };
            timer = new Timer();
            timer.schedule(taskAdImageView, 8000);
        } else {
            Log.w("sb", "\u5e7f\u544a\u4e3a\u7a7a \u8fdb\u9996\u9875");
            decideLauncher();
        }

        RuntimeTickerTapeTime.record("showAd");
    }


    /**
     * Listener for one ad image load. count is the display time in seconds, url the click target
     * (empty means the image is not clickable), advertAudio the audio URL, tag is passed to the ad
     * page, and afpAdvResult is null for local ads.
     */
    class AdImgLoadComplete implements NetImageView.ImgLoadingComplete, FaceBookImgLoadingListener {

        private int count = 0;
        private String url;
        private String advertAudio;
        int tag = 2;
        IAdResultItem afpAdvResult;

        AdImgLoadComplete(int count, String url, String advertAudio, IAdResultItem afpAdvResult) {
            this.count = count;
            this.url = url;
            this.advertAudio = advertAudio;
            this.afpAdvResult = afpAdvResult;
        }

        /**
         * Marks the load finished and cancels the watchdog before any early return, so the
         * watchdog can't navigate later. If the watchdog already gave up, it only calls
         * decideLauncher, which returns once home has been opened. Otherwise it hides the splash
         * 200 ms later, starts the audio and the skip countdown, and makes the image clickable
         * when a URL exists.
         */
        @Override
        public void onComplete() {
            isAdLoadFinish = true;

            if (timer != null) {
                timer.cancel();
            }

            if (isDelayed) {
                Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
                return;
            }

            removeCallbacks(HomeActivity.this);

            if (!timeOut) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        splash_imageView.setVisibility(View.GONE);
                    }
                }, 200);
                initAdvertAudio(advertAudio);
                // skip button with countdown
                splash_adv_ship.setVisibility(View.VISIBLE);
                // Skipping cancels the countdown and stops looping audio first, so neither keeps
                // running after navigation.
                splash_adv_ship.setOnClickListener(new OnClickDeWeight() {
                    @Override
                    public void onClickDeWeight(View v) {

                        splash_adv_ship.cancel();
                        if (player != null && player.isPlaying())
                            player.stop();

                        decideLauncher();
                    }
                });

                if (!TextUtils.isEmpty(url)) {
                    adImageView.setOnClickListener(new OnClickDeWeight() {
                        @Override
                        public void onClickDeWeight(View v) {
                            try {

                                splash_adv_ship.cancel();
                                if (player != null && player.isPlaying())
                                    player.stop();
                                AfpStaticsUtils.clickStatics(afpAdvResult);
                                // SDK links open outside this activity and set isJumpMofun, so
                                // onResume navigates on return. Other links open
                                // StartAdInfoActivity for a result, and that result reaches
                                // onActivityResult's getSecondNav branch.
                                if (SDKNewsItemJump.isMoreFunSDK(url)) {
                                    isJumpMofun = true;
                                    SDKNewsItemJump.jumpMoFunSDK(HomeActivity.this, url);
                                }else{
                                    ArticleItem articleItem = new ArticleItem();
                                    articleItem.setType(1001011);
                                    articleItem.setContent("95599");
                                    articleItem.setLinkNews(false);
                                    articleItem.setTitle(getResources().getString(R.string.adtitile));
                                    articleItem.setUrl(url);
                                    CatalogItem menu = new CatalogItem();
                                    menu.setCatname(getResources().getString(R.string.adtitile));
                                    Intent intent = new Intent(HomeActivity.this, StartAdInfoActivity.class);
                                    intent.putExtra("data", articleItem);
                                    intent.putExtra("catalog", menu);
                                    intent.putExtra("url", url);
                                    intent.putExtra("tag", tag);
                                    intent.putExtra("title", getResources().getString(R.string.adtitile));
                                    intent.putExtra("share", true);
                                    intent.putExtra("newsType", "1001011");
                                    startActivityForResult(intent, 10086);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
                splash_adv_ship.setAddCountDownListener(new RoundProgressBar.OnCountDownFinishListener() {
                    @Override
                    public void countDownFinished() {
                        try {
                            if (player != null && player.isPlaying()) {
                                player.stop();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        decideLauncher();
                    }
                });
                // The countdown takes milliseconds: an ad with 5 seconds counts down 5000 ms
                // before countDownFinished navigates.
                splash_adv_ship.startCountDown(count * 1000);
            } else {
                decideLauncher();
            }
        }

        @Override
        public void loadFailed() {

            if (timer != null) {
                timer.cancel();
            }
            isAdLoadFinish = true;

            if (isDelayed) {
                Log.w("APPTAG HomeActivity123", "\u5df2\u7ecf\u8d85\u8fc7\u914d\u7f6e\u65f6\u95f4 ");
                return;
            }

            removeCallbacks(HomeActivity.this);

            if (!timeOut) {
                decideLauncher();
            }
        }
    }


    /**
     * Picks a local or remote audio source. The cached file is used only when it exists and its
     * saved name equals the MD5 of this audio URL plus ".mp3". Otherwise the URL is streamed. The
     * player loops until it is stopped or onDestroy changes its mode.
     */
    protected void initAdvertAudio(String advertAudio) {

        String md5Name = "";
        Map advertAudioNameMap = AppSharePreference.getSharedData(NativeDataSaveKey.AdvertAudioMD5Name, HomeActivity.this);
        if (advertAudioNameMap != null && advertAudioNameMap.containsKey(NativeDataSaveKey.AdvertAudioMD5Name)) {
            md5Name = advertAudioNameMap.get(NativeDataSaveKey.AdvertAudioMD5Name).toString();
        }

        String cacheAudio = getAudioFilePath(md5Name);
        AudioItem audioItemObjs = new AudioItem();
        player = new MusicPlayer(HomeActivity.this);
        player.setPlayCode(MusicPlayer.PlayCode.LOOP_PLAY);
        // play the cached file only if it belongs to this audio url
        if (!TextUtils.isEmpty(cacheAudio) && md5Name.equals(MD5Encoder.encode(advertAudio) + ".mp3")) {
            audioItemObjs.url = cacheAudio;
        } else {
            audioItemObjs.url = advertAudio;
        }
        player.addMediaObjs(audioItemObjs);
        player.play();
    }

    /**
     * Looks for the file under advertAudio on mounted external storage and returns it as a file
     * URI. An unmounted card, a missing file, or a name not ending in ".mp3" returns "". An empty
     * name fails the ".mp3" check, so it also returns "".
     */
    protected String getAudioFilePath(String fileName) {
        String bootPicPath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String fileDir = Environment.getExternalStorageDirectory().getPath() + "/advertAudio/";
            bootPicPath = fileDir + fileName;
            File file = new File(bootPicPath);
            if (file.exists() && bootPicPath.endsWith(".mp3")) {
                return "file:///" + bootPicPath;
            }
        }

        return "";
    }

    @Override
    public String[] getMustPermissons() {
        return AppfactoryPermissionUtils.getSplashMustPermissions(this);
    }

    @Override
    public String[] getNormalPermissons() {
        return AppfactoryPermissionUtils.getSplashNormalPermissions(this);
    }

    @Override
    public void someOnePermissionDenied() {

        // The process is killed 500 ms after a required permission is denied.
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                killP();
            }
        }, 500);
    }


    /**
     * Created in initAdvertAudio. It is paused and resumed with the activity and stopped in
     * onDestroy, CountDown and the skip and click handlers.
     */
    protected MusicPlayer player;

    /**
     * Push plugin bridge: it gets onStart, onStop, and results for request code 10001.
     */
    private JPluginPlatformInterface pHuaweiPushInterface;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10001 goes only to the push plugin interface.
        if (requestCode == 10001) {
            pHuaweiPushInterface.onActivityResult(this, requestCode, resultCode, data);
            return;
        }
        // result of the system password screen
        if (requestCode == 12) {
            if (resultCode == RESULT_OK) {
                if (sysLockView != null) {
                    sysLockView.setVisibility(View.GONE);
                }
                directInto();
            } else {
                killP();
            }
        } else {
            // Every other request code, including the ad detail page's, refreshes the second
            // navigation.
            getSecondNav();
        }
    }

    /**
     * Set only when the fingerprint stub is inflated; otherwise null, so the password success path
     * checks for null before hiding it.
     */
    View sysLockView;


    @Override
    public void onDestroy() {
        super.onDestroy();
        configCache = null;

        if (timer != null) {
            timer.cancel();
        }
        if (player != null) {
            // The mode is switched away from LOOP_PLAY before stopping.
            player.setPlayCode(MusicPlayer.PlayCode.ORDER_PLAY);
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.w("APPTAG HomeActivity123", "splash resume:" + DateParse.formatDate(System.currentTimeMillis(), null));
        JPushInterface.onResume(this);
        if (player != null) {
            player.resume();
        }

        // Returning from the SDK page opened by an ad click continues to the home or guide page.
        if (isJumpMofun) {
            decideLauncher();
        }

        Log.w("APPTAG HomeActivity123", "splash fragment onresume");

    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushInterface.onPause(this);

        if (player != null) {
            player.pause();
        }
    }

    ServerConfigRx serverConfigRx;

    /**
     * Every resource lookup in this activity goes through this wrapper, including the string
     * resources read for splash time, logcat collection and the guide switch.
     */
    @Override
    public Resources getResources() {
        return AndroidDisplayScaleUtils.disabledDisplayDpiChange(super.getResources());
    }

    /**
     * Countdown that ticks every 10 ms and shows elapsed time on the skip button. For example,
     * with 5000 ms in total and 3000 ms left, the progress is 2000. When finished it stops the
     * audio and calls decideLauncher.
     */
    class CountDown extends CountDownTimerUtil {

        private long millisInFuture;

        public CountDown(long millisInFuture) {
            super(millisInFuture, 10);

            this.millisInFuture = millisInFuture;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            splash_adv_ship.setProgress((int) (millisInFuture - millisUntilFinished));
        }

        @Override
        public void onFinish() {
            Log.e("", "CountDown === onFinish");

            if (player != null && player.isPlaying())
                player.stop();
            decideLauncher();
        }
    }
}
