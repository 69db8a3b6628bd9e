/*
 * Application entry point: onCreate initialises EasyFloat and the shared AppDoSomething setup,
 * registers activity lifecycle callbacks, configures LiveEventBus and a network callback on a
 * separate thread, and then initialises the live conference SDK from string resources. The
 * lifecycle callbacks count started activities to tell when the app leaves the foreground and when
 * it returns. Each switch is reported as an offline or online login event, and offline events
 * carry the seconds spent in the foreground. startTime and isBack are static fields shared by
 * those callbacks. The class also pins the font scale on configuration changes, passes resources
 * through a display-scale helper and supplies Dagger's activity injector.
 */
package com.fenralia.app.appfactory.dexapplication;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;

import cn.priromex.R;

import com.app.dahelifang.util.AppConfig;
import com.app.dahelifang.util.CodeSnippet;
import com.app.dahelifang.util.LogUtil;
import com.app.dahelifang.util.Util;
import com.norretra.livesdk.LiveStart;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lzf.easyfloat.EasyFloat;
import com.fenralia.app.appfactory.activity.home.HomeActivity;
import com.fenralia.app.appfactory.utils.MyCrashHandler;
import com.fenralia.app.assembly.app.AppDoSomething;
import com.fenralia.app.assembly.app.ExceptionApplication;
import com.fenralia.app.assembly.util.AndroidDisplayScaleUtils;
import com.fenralia.app.style.dahe.collect.CollectTools;
import com.fenralia.app.style.dahe.requsetbody.UserLoginBody;
import com.tencent.msdk.dns.DnsConfig;
import com.tencent.msdk.dns.DnsService;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import javax.inject.Inject;

public class MultipleDexApplication extends ExceptionApplication implements HasActivityInjector {
    /**
     * Number of activities between onStart and onStop; zero means none is visible.
     */
    private int appCount = 0;
    /**
     * Time in ms of the last return to the foreground, first set when the callbacks are
     * registered; offline reports measure their duration from it.
     */
    public static long startTime;
    /**
     * True from the moment the last visible activity stops until the next one starts; it is false
     * on a cold start, so the first activity sends no online event.
     */
    public static boolean isBack;
    /**
     * Marked for Dagger field injection and returned by activityInjector.
     */
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    @Override
    public void onCreate() {

        // super.onCreate runs first so ExceptionApplication's setup precedes the rest; when
        // AppDoSomething.doSomething is unset, its initMust is skipped.
        super.onCreate();
        EasyFloat.init(MultipleDexApplication.this);
        if (AppDoSomething.doSomething != null) {
            AppDoSomething.doSomething.initMust(MultipleDexApplication.this);
        }
        initBackgroundCallBack();
        // LiveEventBus configuration and the network callback run on a new thread, so onCreate
        // does not wait for them and may return before they finish.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LiveEventBus.config();
                CollectTools.Companion.getNetworkCallback();
            }
        }).start();
        //会议初始化
        LiveStart.init(this, getString(R.string.dhlf_live_key), getString(R.string.dhlf_live_url));
    }

    private void initErrorCache() {

        getResources().getString(R.string.dahe_debug_level);

        Thread.setDefaultUncaughtExceptionHandler(new MyCrashHandler() {

            @Override
            public void onError() {

                LogUtil.e("捕获到异常", "开始重启");

                Intent intent = new Intent(MultipleDexApplication.this, HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MultipleDexApplication.this.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);

            }
        });


    }


    /**
     * 初始化httpdns
     */
    private void initHttpDns() {

        String proxyHost = System.getProperty("http.proxyHost");
        // 获取默认系统配置的HTTP proxy 的端口号
        String proxyPort = System.getProperty("http.proxyPort");

        if ((proxyHost != null) && (proxyPort != null)) {
            //本地使用了代理

            Log.e("ssss", "本地使用了HTTP代理");

        } else {

            try {

                DnsService.init(this, new DnsConfig.Builder()
                        .logLevel(2)
                        .appId("YOUR_HTTPDNS_APP_ID")
                        .userId(AppConfig.getGuestId())
                        .dnsId("YOUR_DNS_ID")
                        .dnsKey("YOUR_DNS_KEY")
                        .timeoutMills(1000)
                        .build());


            } catch (Exception e) {
                e.printStackTrace();
            }

        }


    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onTerminate() {
        // AppDoSomething is told about termination before the framework's onTerminate runs.
        if (AppDoSomething.doSomething != null) {
            AppDoSomething.doSomething.onTerminate();
        }
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            // setToDefaults clears every field of the incoming configuration and fontScale is then
            // set to 1.0, so the superclass and AppDoSomething receive a default configuration
            // with unscaled text; any exception is printed and the change is otherwise dropped.
            newConfig.setToDefaults();
            //设置字体大小为系统默认值
            newConfig.fontScale = 1.0f;
            super.onConfigurationChanged(newConfig);
            if (AppDoSomething.doSomething != null) {
                AppDoSomething.doSomething.onConfigurationChanged(newConfig);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        // Every resource lookup through the Application passes through
        // AndroidDisplayScaleUtils.disabledDisplayDpiChange first.
        return AndroidDisplayScaleUtils.disabledDisplayDpiChange(super.getResources());
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }

    private void initBackgroundCallBack() {
        // Set here so the first offline report measures from startup.
        startTime = System.currentTimeMillis();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {


            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Incrementing on start and decrementing on stop keeps appCount equal to the
                // number of started activities; when one activity opens another, the new one
                // starts before the old one stops, so the count stays above zero.
                appCount++;
                // Returning from the background resets startTime and clears isBack before the
                // online report is sent.
                if (isBack) {
                    startTime = System.currentTimeMillis();
                    isBack = false;
                    collect("online");
                }
            }

            private void collect(String type) {
                // When Util.isEmp reports no cached IP address, the address is fetched first and
                // the report is sent from its callback, whose argument is ignored; otherwise the
                // report is sent at once.
                if (Util.isEmp(AppConfig.ipAddress)) {
                    CollectTools.Companion.getIpByNetwork(new CodeSnippet() {
                        @Override
                        public void code(Object obj) {
                            coll(type);
                        }
                    });
                } else {
                    coll(type);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                appCount--;
                // Zero means the last visible activity has stopped, so the app is treated as
                // backgrounded and an offline report is sent.
                if (appCount == 0) {
                    isBack = true;
                    collect("offline");
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }

            private void coll(String action_type) {

                // Each report carries the current AppConfig.userInfo, the action type, access way
                // "app" and the cached IP address.
                UserLoginBody body = new UserLoginBody(MultipleDexApplication.this, AppConfig.userInfo);
                body.action_type = action_type;
                body.access_way = "app";
                body.ip = AppConfig.ipAddress;
                // Only offline reports carry a duration, in whole seconds since startTime and
                // truncated; e.g. a return at 10000 ms and a stop at 135900 ms give (135900 -
                // 10000) / 1000 = 125, sent as "125".
                if (action_type.equals("offline")) {

                    long offTime = System.currentTimeMillis();

                    body.duration = (offTime - startTime) / 1000 + "";
                }
                // Success and failure are only logged, and a failed report is not retried.
                CollectTools.Companion.collectLogin(body, new CollectTools.OnCollectListener() {
                    @Override
                    public void onSuccess(String response) {
                        Log.e("TAG", "login collect:" + response);
                    }

                    @Override
                    public void onFail() {
                        Log.e("TAG", "login collect: failed");
                    }
                });

            }


        });
    }

}
