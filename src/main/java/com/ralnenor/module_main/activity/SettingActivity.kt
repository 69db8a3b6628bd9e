/*
 * Builds the settings screen, which has a push switch tied to the system notification permission,
 * account and logout entries shown only when logged in, a cache size display with a clear action,
 * links to other pages, a version label and an environment toggle. The switch cannot change the
 * permission itself. Tapping it opens a confirm dialog that sends the user to system settings. The
 * switch is then re-synced from NotificationManagerCompat when the dialog is dismissed and again
 * in onResume, so it shows the real state after the user returns. The environment toggle flips a
 * stored boolean, reloads API servers, clears login info and asks the user to exit.
 */
package com.ralnenor.module_main.activity

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.versionName
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.clearAllCache
import com.ralnenor.lib_base.utils.getAllCacheSize
import com.ralnenor.lib_base.utils.getPreferencesBoolean
import com.ralnenor.lib_base.utils.putPreferencesBooleanCommit
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.lib_network.loadApiServers
import com.ralnenor.module_main.R
import com.ralnenor.module_main.config.PRIVACY_POLICY_URL
import com.ralnenor.module_main.databinding.ActivitySettingBinding
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.manager.clearLoginInfo
import com.ralnenor.module_main.manager.invalidateLogin
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.utils.showConfirmDialog
import com.ralnenor.module_main.utils.showNormalDialog
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start

/**
 * 设置页面
 */
class SettingActivity : BaseActivity<EmptyViewModel, ActivitySettingBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig = DataBindingConfig(R.layout.activity_setting)

    override fun initView() {
        // The switch reflects the system notification setting, not any stored preference.
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        mBinding.switchPush.isChecked = enabled
        mBinding.switchPush.setOnClickListener {
            // By the time this listener runs, the click has already flipped isChecked. The message
            // therefore follows the new state: a switch that is now checked asks the user to turn
            // notifications on ("打开"), and an unchecked one asks to turn them off.
            showConfirmDialog(
                this,
                "请前往设置-通知控制${if (mBinding.switchPush.isChecked) "打开" else "关闭"}开关",
                onConfirmListener = {
                    try {
                        // This first tries the per-app notification settings screen. If starting
                        // it throws, for example because no activity handles the action, the catch
                        // opens the app details screen instead.
                        val intent = Intent()
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
                        intent.putExtra("android.intent.extra.CHANNEL_ID", applicationInfo.uid)

                        intent.putExtra("app_package", packageName)
                        intent.putExtra("app_uid", applicationInfo.uid)
                        startActivity(intent)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        //出现异常则跳转到应用设置界面
                        val intent = Intent()

                        //下面这种方案是直接跳转到当前应用的设置界面。
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        startActivity(intent)
                    }
                },
                onDismissListener = {
                    val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
                    mBinding.switchPush.isChecked = enabled
                })
        }
        // Visibility is decided once in initView, so a later login or logout does not update these
        // entries while the screen stays open.
        if (isLogin()) {
            mBinding.tvAccountSetting.visible()
            mBinding.tvLogout.visible()
        } else {
            mBinding.tvAccountSetting.gone()
            mBinding.tvLogout.gone()
        }

        mBinding.tvAccountSetting.onDebouncedClick {
            start(AccountSettingActivity::class.java)
        }
        // The size is computed when the view is set up and again right after clearing, both on the
        // main thread.
        mBinding.tvCacheSize.text = getAllCacheSize(this)
        mBinding.tvClearCache.setOnClickListener {
            clearAllCache(this)
            mBinding.tvCacheSize.text = getAllCacheSize(this)
        }

        mBinding.tvPayManager.onDebouncedClick {
            // Navigation happens only when checkLogin returns true; otherwise nothing is started
            // here.
            if (checkLogin(this)) {
                start(PayManagerActivity::class.java)
            }
        }
        mBinding.tvVersion.text = "版本v${versionName()}"
        mBinding.tvAbout.onDebouncedClick { start(AboutActivity::class.java) }
        mBinding.tvPrivacy.onDebouncedClick { startWebActivity("隐私政策", PRIVACY_POLICY_URL) }
        // Confirming calls invalidateLogin(true). This screen does not hide the account entries
        // itself afterwards.
        mBinding.tvLogout.onDebouncedClick {
            showConfirmDialog(
                this,
                "确认退出登录吗",
                onConfirmListener = {
                    invalidateLogin(true)
                },
            )
        }

        if ("pro" == "dev") { // 只有开发版才有此功能
            mBinding.tvChangeEnv.visibility = View.VISIBLE
            initChangeEnv()
        } else {
            mBinding.tvChangeEnv.visibility = View.GONE
        }
        mBinding.tvChangeEnv.setOnClickListener {
            // The default of true makes an unset preference count as dev, so the first tap stores
            // false. The value is written with commit before loadApiServers is called.
            putPreferencesBooleanCommit("current_env_is_dev", !getPreferencesBoolean("current_env_is_dev", true))
            // The callback clears login info, relabels the button and shows a dialog whose action
            // calls System.exit(0), ending the process so the change applies after a restart.
            loadApiServers(lifecycleScope) {
                clearLoginInfo()
                initChangeEnv()
                showNormalDialog(
                    this,
                    "切换成功，点击退出APP，重启后生效",
                    1,
                    { System.exit(0) },
                    false,
                    false,
                )
            }
        }
    }

    /**
     * The label names the target environment: a stored flag of true (also the default) offers the
     * production switch, and false offers the test switch.
     */
    fun initChangeEnv() {
        mBinding.tvChangeEnv.text = if (getPreferencesBoolean("current_env_is_dev", true)) {
            "切换正式环境"
        } else {
            "切换测试环境"
        }
    }

    /**
     * This re-reads the system setting each time the screen returns to the foreground, such as
     * after visiting notification settings.
     */
    override fun onResume() {
        super.onResume()
        val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()
        mBinding.switchPush.isChecked = enabled
    }

    override fun pageTitle(): String = "设置"
}
