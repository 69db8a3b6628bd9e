/*
 * Runs application startup in two phases. initMust stores the Application and does early setup:
 * push, Fresco with a custom network fetcher, activity-count callbacks, API clients and the
 * RichAuth SDK. initNormal returns early unless initMust has stored app, then sets up image
 * loading, data collection, the user and live SDKs, fonts, share platforms and the
 * inflater-factory lifecycle callbacks. The class also registers itself as UserInfo's mobile
 * decryptor, decrypting phone numbers with AES-CBC keys derived from tenant resources. Fonts built
 * here are handed to the rest of the app through getters.
 */
package com.fenralia.app.appfactory.dexapplication;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.priromex.R;

import com.app.dahelifang.ui.activity.BaseActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fenralia.app.assembly.app.AppDoSomething;
import com.fenralia.app.assembly.common.MD5Encoder;
import com.fenralia.app.assembly.util.ContextWrapperX;
import com.fenralia.app.assembly.util.FileUtil;
import com.fenralia.app.cloud.ijkplayersdk.auth.AesCBC;
import com.fenralia.app.msgpush.AppPush;
import com.fenralia.app.reslib.broadcast.AfterFinishPushNewsReciver;
import com.fenralia.app.share.SocialShareControl;
import com.fenralia.app.splayer.live.sdk.FenraLiaLiveModule;
import com.fenralia.app.user.model.UserInfo;
import com.fenralia.app.user.net.AppfacUserSDK;
import com.fenralia.app.util.AdApiUtils;
import com.fenralia.app.util.HomePageEntrance;
import com.fenralia.datacollect.collect.DataCollectRequest;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.rich.oauth.core.RichAuth;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.xutils.x;

public class AppDoSomethingImpl implements AppDoSomething.DoSomenThing, UserInfo.GetMobileDecrypt {
    /**
     * Null until initMust runs; initNormal, getApp and every resource lookup below depend on it.
     */
    public Application app = null;
    public String PackageName = null;
    public Typeface fontFace;
    public Typeface customTypeFace;
    public Typeface jianxiTitleFont;
    @Override
    public void initMust(Application app) {
        // With a null app nothing is initialized, and the later initNormal call returns at once as
        // well.
        if (app == null) {
            return;
        }
        this.app = app;
        BaseActivity.externalContext = app;
        FileUtil.canSaveFlag = false;
        com.fenralia.app.user.utils.FileUtil.canSaveFlag = false;
        com.fenralia.app.share.utils.FileUtil.canSaveFlag = false;

        if (AppPush.shouldInit(this.app)) {
            AppPush.initPush(this.app);
        }

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(app).setNetworkFetcher(new FaceBookConnection()).build();
        Fresco.initialize(app, config);
        // These counting callbacks are removed again in onTerminate.
        app.registerActivityLifecycleCallbacks(callbacks);
        AdApiUtils.mContext = this.app;
        com.fenralia.app.style.dahe.net.DahelifangApi.INSTANCE.init(app);
        com.fenralia.app.style.dahe.net.CollectApi.INSTANCE.init(app);
        String appid = this.app.getResources().getString(R.string.dahe_onekey_appid);
        String appkey = this.app.getResources().getString(R.string.dahe_onekey_appsecret);
        RichAuth.getInstance().init(this.app, appid, appkey);
    }

    /**
     * The first block only looks up PackageParser$Package's String constructor and makes it
     * accessible. The second sets mHiddenApiWarningShown to true on the current ActivityThread, so
     * the platform treats its hidden-API warning as already shown. Any reflection failure is
     * printed and ignored.
     */
    private void closeAndroidPDialog() {
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initNormal() {
        if (app == null)
            return;

        AppInit.initImageLoader(this.app);

        DataCollectRequest.initDataCollect(app, "78104", "7.1.4", app.getResources().getString(R.string.app_name), app.getResources().getString(R.string.tenantid), "");
        DataCollectRequest.registerAppBeat(null);

        AppPush.stopCrashHandler(this.app);
        registPushReadOpen();
        // The hidden-API flag is set only on API levels above 26.
        if (Build.VERSION.SDK_INT > 26) {
            closeAndroidPDialog();
        }
        // After this, UserInfo routes encrypted mobile numbers through getRealyMobile.
        UserInfo.getMobileDecrypt = this;
        String xiaomiId = MiPushClient.getRegId(app);
        Log.w("APPTAG", "xiaomiId:" + xiaomiId);
        FileUtil.initPackage(this.app);
        AppfacUserSDK.ReadTimeOut = 15;
        AppfacUserSDK.ConnectTimeOut = 15;
        AppfacUserSDK.init(this.app, true);
        FenraLiaLiveModule.initLiveSDK(this.app);

        initSentry();
        PackageName = app.getPackageName();
        // getFontPath returns "" in this class, so fontFace stays null unless a subclass overrides
        // it.
        String fontPath = getFontPath();
        if (!TextUtils.isEmpty(fontPath)) {
            try {
                fontFace = Typeface.createFromAsset(app.getAssets(), getFontPath());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // initThirdPlatform runs before createCustomTypeFace, so jianxiTitleFont is created before
        // the MONOSPACE field is swapped.
        initThirdPlatform();
        createCustomTypeFace();
        // Installs the per-activity inflater factories; onTerminate removes only the counting
        // callbacks, not this instance.
        app.registerActivityLifecycleCallbacks(new ActivityLifeRecycle());
        QMUISwipeBackActivityManager.init(app);
    }


    /**
     * Loads the asset font named by R.string.font_path and writes it into the static
     * Typeface.MONOSPACE field by reflection, so later reads of that field get the custom face. An
     * empty path or any failure leaves MONOSPACE unchanged.
     */
    protected void createCustomTypeFace() {
        String customFontPath = getCustomFontPath();
        if (!TextUtils.isEmpty(customFontPath)) {
            try {
                customTypeFace = Typeface.createFromAsset(app.getAssets(), getCustomFontPath());
                Field field = Typeface.class.getDeclaredField("MONOSPACE");
                field.setAccessible(true);
                field.set(null, customTypeFace);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    AfterFinishPushNewsReciver afterFinishPushNewsReciver;

    /**
     * Registers a local receiver for "FINISH_PUSHNEWS". When it fires, the handler relaunches the
     * app if no home activity is found among the running tasks.
     */
    protected void registPushReadOpen() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("FINISH_PUSHNEWS");
        afterFinishPushNewsReciver = new AfterFinishPushNewsReciver();
        LocalBroadcastManager.getInstance(app).registerReceiver(afterFinishPushNewsReciver, intentFilter);
        afterFinishPushNewsReciver.finishReadHandle = new AfterFinishPushNewsReciver.FinishReadHandle() {
            @Override
            public void finishReadNews(Context context) {
                boolean checkFrontRun = checkFrontRun();
                if (!checkFrontRun) {
                    startApp(context);
                }
            }
        };
    }

    /**
     * Scans at most 30 running tasks and returns true as soon as a task's base activity class is
     * listed in HomePageEntrance.HomeActivityClasses. Since API 21 the platform returns only the
     * caller's own tasks here.
     */
    public boolean checkFrontRun() {
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(30);

        for (ActivityManager.RunningTaskInfo runningTask : runningTasks) {//从activitystack顶部遍历看看有没有需要判断的activity
            ComponentName componentName = runningTask.baseActivity;
            String className = componentName.getClassName();
            if (HomePageEntrance.HomeActivityClasses.contains(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the package's launch intent and starts it from the Application context.
     */
    protected void startApp(Context context) {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        app.startActivity(intent);
    }

    /**
     * Counting callbacks: onActivityStarted cancels timer and timerTask together whenever timer is
     * set, so timerTask must be set whenever timer is, then increments the shared activityCount.
     */
    private Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            replaceResource(activity);
        }

        void replaceResource(Activity ac) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (timer != null) {
                timer.cancel();
                timerTask.cancel();
            }
            activityCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    TimerTask timerTask;
    Timer timer;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        initLocalLanguage();
    }

    /**
     * Static, so the counter is shared by every instance of this class.
     */
    private static boolean needRestart;
    private static int activityCount;

    @Override
    public void onTerminate() {
        app.unregisterActivityLifecycleCallbacks(callbacks);
    }

    @Override
    public Application getApp() {
        return app;
    }

    @Override
    public Typeface getJianxiTitleFont() {
        return jianxiTitleFont;
    }

    @Override
    public Typeface getFontFace() {
        return fontFace;
    }
    final private String ResID = "resID";


    String getCustomFontPath() {
        return app.getResources().getString(R.string.font_path);
    }

    /**
     * current_language must have the form language_country, for example "zh_CN" gives "zh" and
     * "CN". A value without an underscore throws ArrayIndexOutOfBoundsException at index 1. The
     * wrapped context is returned, but onConfigurationChanged ignores it.
     */
    protected Context initLocalLanguage() {
        if (app == null) return null;
        String current_language = app.getResources().getString(R.string.current_language);
        String language = current_language.split("_")[0];
        String country = current_language.split("_")[1];
        return ContextWrapperX.wrap(app, language, country, true);
    }

    protected String getFontPath() {
        return "";
    }

    /**
     * jianxiTitleFont is created only when tenantid equals tenant_jiangxi; for every other tenant
     * getJianxiTitleFont returns null.
     */
    protected void initThirdPlatform() {
        String tenantId = app.getResources().getString(R.string.tenantid);
        String candTanent = app.getResources().getString(R.string.tenant_jiangxi);
        if (tenantId.equals(candTanent)) {
            try {
                jianxiTitleFont = Typeface.create("monospace", Typeface.NORMAL);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        x.Ext.init(app);
        SocialShareControl.initAppKey(app);
    }

    /**
     * The key and the IV are each the 16 hex characters at positions 8 to 23 of a lowercased MD5
     * digest, taken from tenantid and from httprequest_encrypt_key respectively. The mobile string
     * is then decrypted as UTF-8 with AES-CBC.
     */
    @Override
    public String getRealyMobile(String mobile) {
        String tenantId = app.getResources().getString(R.string.tenantid);
        String httprequest_encrypt_key = app.getResources().getString(R.string.httprequest_encrypt_key);
        String key = MD5Encoder.encode(tenantId).toLowerCase().substring(8, 24);
        String ivp = MD5Encoder.encode(httprequest_encrypt_key).toLowerCase().substring(8, 24);
        return AesCBC.getInstance().decrypt(mobile, "utf-8", key, ivp, true);
    }

    private void initSentry() {
    }
}
