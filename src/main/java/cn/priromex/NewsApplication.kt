package cn.priromex

import android.app.Activity
import com.ralnenor.lib_base.application.BaseApplication
import com.ralnenor.module_main.activity.SplashActivity

/**
 * 应用入口：崩溃后从启动页重新开始
 */
class NewsApplication : BaseApplication() {
    override fun getCrashRestartClass(): Class<out Activity?> = SplashActivity::class.java
}
