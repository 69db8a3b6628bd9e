/*
 * Makes the app's first screen wait for privacy consent, then fetches launch settings and moves on
 * to MainActivity. onCreate shows activity_splash and calls start at once when the PRIVACY_AGREED
 * preference is true; otherwise it shows PrivacyDialog first. Agreeing saves the preference and
 * calls start, and disagreeing finishes the activity. start runs in lifecycleScope: it issues the
 * splash time request, then the theme config request, waits getSplashTimeMilli milliseconds and
 * opens MainActivity without clearing the task. Java code reaches startMain and PRIVACY_AGREED
 * through SplashActivityKt.
 */
@file:JvmName("SplashActivityKt")

package com.ralnenor.module_main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.ralnenor.lib_base.utils.getPreferencesBoolean
import com.ralnenor.lib_base.utils.putPreferencesBoolean
import com.ralnenor.lib_common.dialog.privacydialog.PrivacyDialog
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.lib_network.newsServer
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestAction
import com.ralnenor.lib_network.userServer
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.R
import com.ralnenor.module_main.manager.getSplashTimeMilli
import com.ralnenor.module_main.model.AppInfoModel
import com.ralnenor.module_main.model.ThemeConfigModel
import com.ralnenor.module_main.net.NewsApiService
import com.ralnenor.module_main.net.UserApiService
import com.ralnenor.module_main.vm.splashTimeRequest
import com.ralnenor.module_main.vm.themeConfigRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** 是否已同意用户协议与隐私政策 */
const val PRIVACY_AGREED = "privacy_agreed"

/**
 * 打开首页；clearTop 为 true 时(外部拉起)清掉其上的页面
 */
fun startMain(context: Context, clearTop: Boolean) {
    val intent = Intent(context, MainActivity::class.java)
    // With both flags, an existing MainActivity in the task is brought forward, the activities
    // above it are finished, and the running instance receives the intent instead of being
    // recreated.
    if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
    context.startActivity(intent)
}

/**
 * 启动页：首次启动先同意隐私政策；然后取启动页时长与主题(置灰)配置，按时长停留后进入首页
 */
class SplashActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // The stored flag defaults to false, so a first launch, or a launch after the preferences
        // are cleared, shows the dialog.
        if (getPreferencesBoolean(PRIVACY_AGREED, false)) start() else showPrivacyDialog()
    }

    private fun showPrivacyDialog() {
        // lateinit lets the callback object refer to the dialog it is passed into; the variable is
        // assigned before either button can be pressed.
        lateinit var dialog: PrivacyDialog
        dialog = PrivacyDialog(this, R.style.common_style_dialog, getString(R.string.splash_privacy_title),
            getString(R.string.splash_privacy_content), getString(R.string.splash_privacy_cancel),
            object : PrivacyDialog.PrivacyDialogInterface {
                override fun onClickAgree() {
                    putPreferencesBoolean(PRIVACY_AGREED, true)
                    dialog.dismiss()
                    start()
                }

                override fun onClickDisagree() {
                    dialog.dismiss()
                    finish()
                }
            })
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun start() {
        lifecycleScope.launch {
            splashTimeRequest(RequestAction<AppResult<AppInfoModel>, AppResult<AppInfoModel>>().apply {
                api { NewRetrofitHelper.getService(UserApiService::class.java, userServer()).getAppManagerInfo() }
            })
            themeConfigRequest(RequestAction<AppResult<ThemeConfigModel>, AppResult<ThemeConfigModel>>().apply {
                api { NewRetrofitHelper.getService(NewsApiService::class.java, newsServer()).getThemeConfig() }
            })
            // getSplashTimeMilli is read only after both request calls have returned, and the
            // coroutine is cancelled with the activity, so leaving during the wait opens nothing.
            delay(getSplashTimeMilli().toLong())
            startMain(this@SplashActivity, false)
            finish()
        }
    }
}
