/*
 * Acts as the base Application: in onCreate it stores itself as the process-wide instance, records
 * every created activity in AppManager and brackets their lifetime with onLaunch and onQuit, then
 * initializes the shared libraries. Activity tracking is wired through lifecycle callbacks
 * registered by setApplication. Static accessors read the stored instance and context, so they
 * work only after onCreate has run. Subclasses must supply getCrashRestartClass and may override
 * onLaunch and onQuit.
 */
package com.ralnenor.lib_base.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.camera.camera2.Camera2Config
import androidx.camera.core.CameraXConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.ralnenor.lib_base.R
import com.ralnenor.lib_base.config.PictureSelectorEngineImp
import com.ralnenor.lib_base.loadsir.ContentLoseCallback
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.loadsir.ErrorCallback
import com.ralnenor.lib_base.loadsir.LoadingCallback
import com.ralnenor.lib_base.loadsir.NetWorkErrorCallback
import com.ralnenor.lib_base.loadsir.SearchNoDataCallback
import com.kingja.loadsir.core.LoadSir
import com.luck.picture.lib.app.IApp
import me.shouheng.uix.common.UIX
import me.shouheng.uix.widget.dialog.BeautyDialog
import me.shouheng.utils.UtilsApp
import me.shouheng.utils.app.ResUtils

/**
 * 应用管理
 */
abstract class BaseApplication : Application(), IApp, CameraXConfig.Provider {
    /**
     * 容器类
     */
    companion object {
        //全局Application，用于获取context
        var sInstance: BaseApplication? = null

        //是否已调用onLaunch且尚未调用onQuit
        private var launched = false

        /**
         * 初始化Application
         */
        fun setApplication(application: BaseApplication) {
            // The lock is the companion object, so concurrent calls set the instance and register
            // their callbacks one at a time.
            synchronized(this) {
                sInstance = application
                Utils.init(application)
                application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                        // The first activity created while no launch is active starts a launch, so
                        // onLaunch runs before it is recorded.
                        if (!launched) {
                            launched = true
                            sInstance?.onLaunch()
                        }
                        AppManager.addActivity(activity)
                    }
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivityResumed(activity: Activity) {}
                    override fun onActivityPaused(activity: Activity) {}
                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(
                        activity: Activity, outState: Bundle
                    ) {
                    }

                    // AppManager.activityStack yields a new empty Stack when none exists yet, so
                    // the emptiness check below works even before any add.
                    override fun onActivityDestroyed(activity: Activity) {
                        AppManager.removeActivity(activity)
                        // Reaching empty after a removal, other than for a configuration change,
                        // ends the launch, so onQuit runs once; a later create calls onLaunch again.
                        if (AppManager.activityStack.isEmpty() && launched && !activity.isChangingConfigurations) {
                            launched = false
                            sInstance?.onQuit()
                        }
                    }

                })
            }

        }

        /**
         * 获取Application
         * @return Application
         */
        fun getInstance(): Application {
            // Any call made before setApplication, such as one from code running ahead of
            // onCreate, throws here instead of returning null.
            return if (sInstance == null) {
                throw NullPointerException("please inherit BaseApplication or call setApplication.")
            } else sInstance as Application
        }

        /**
         * 当前的Application(同 getInstance())
         */
        val instance: BaseApplication
            /**
             * The cast holds because only a BaseApplication is ever stored in sInstance; the JVM
             * name lets Java callers use instance().
             */
            @JvmName("instance") get() = getInstance() as BaseApplication

        //应用上下文
        lateinit var mAppContext: Context

        /**
         * 获取应用上下文
         * @return Context
         */
        fun getAppContext(): Context {
            // mAppContext is lateinit and only set in onCreate, so an earlier read throws
            // UninitializedPropertyAccessException.
            return mAppContext
        }
    }

    override fun onCreate() {
        super.onCreate()
        // The lifecycle callbacks must be registered here, before any activity is created, or the
        // first activity would miss onLaunch and AppManager tracking.
        setApplication(this)
        mAppContext = applicationContext
        UtilsApp.init(this)
        ARouter.init(this)
        // The status pages are registered once with the global LoadSir builder, and commit makes
        // them the defaults for later registrations.
        LoadSir.beginBuilder()
            .addCallback(LoadingCallback())//添加各种状态页
            .addCallback(EmptyCallback())
            .addCallback(ErrorCallback())
            .addCallback(NetWorkErrorCallback())
            .addCallback(SearchNoDataCallback())
            .addCallback(ContentLoseCallback())
            .commit()
        UIX.init(this)
        BeautyDialog.GlobalConfig.setLightBGColor(ResUtils.getColor(R.color.white))
    }
    /**
     * 在首个Activity创建时调用
     */
    open fun onLaunch() {}

    /**
     * 在所有Activity销毁调用
     */
    open fun onQuit() {}

    /**
     * 获取应用上下文
     * @return BaseApplication
     */
    override fun getAppContext(): BaseApplication {
        // Satisfies IApp by handing back this application object itself.
        return this
    }

    /**
     * 图片选择器
     * @return PictureSelectorEngineImp
     */
    override fun getPictureSelectorEngine(): PictureSelectorEngineImp {
        // A new engine object is created on each call, so callers receive no shared instance.
        return PictureSelectorEngineImp()
    }



    /**
     * 获取应用Crash的回调
     */
    abstract fun getCrashRestartClass(): Class<out Activity?>

    /**
     * As the CameraXConfig.Provider, this supplies the Camera2-based default configuration that
     * CameraX uses.
     */
    override fun getCameraXConfig():CameraXConfig{
        return Camera2Config.defaultConfig()
    }

}
