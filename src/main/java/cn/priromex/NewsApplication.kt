/*
 * Application class: it names the splash screen as the one a crash restarts into and sets a
 * classic header as the default refresh header for SmartRefreshLayout. It also attaches the
 * floating publish progress to each activity when it starts and detaches it when it stops, so the
 * progress follows whichever screen is in front.
 */
package cn.priromex

import android.app.Activity
import android.os.Bundle
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.module_main.activity.SplashActivity
import com.ralnenor.module_main.widget.publish_floating.PublishFloatingManager

/**
 * 应用入口：崩溃后从启动页重新开始
 */
class NewsApplication : BaseApplication() {
    override fun getCrashRestartClass(): Class<out Activity?> = SplashActivity::class.java

    override fun onCreate() {
        // The creator is registered before super.onCreate, so any SmartRefreshLayout built during
        // the base class's start-up already gets the header; the setter is static, so it applies
        // to every layout without its own header.
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> com.scwang.smart.refresh.header.ClassicsHeader(context) }
        super.onCreate()
        // A background publish's floating progress (PublishFloatingManager) shows over the screen in front.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                PublishFloatingManager.attach(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                PublishFloatingManager.detach(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
