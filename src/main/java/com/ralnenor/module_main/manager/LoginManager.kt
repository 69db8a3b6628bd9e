/*
 * Tracks the logged-in state as a preference flag and gates screens on it. checkLogin and
 * checkIDIdentify return true to let the caller proceed; otherwise they open the login screen or a
 * verification prompt and return false. invalidateLogin and clearLoginInfo share the same sign-out
 * steps: the flag is turned off, push is stopped, the token and user info are emptied, and
 * analytics are signed off. invalidateLogin also resets channel data and logs a logout event. It
 * then either reopens MainActivity or broadcasts LOGIN_INVALID.
 */
package com.ralnenor.module_main.manager

import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import cn.jpush.android.api.JPushInterface

import com.ralnenor.lib_base.utils.putPreferencesBoolean
import com.ralnenor.lib_base.utils.getPreferencesBoolean
import com.ralnenor.module_main.MainActivity
import com.ralnenor.module_main.activity.IDIdentifyActivity
import com.ralnenor.module_main.activity.LoginActivity
import com.ralnenor.module_main.model.emptyUserInfo
import com.ralnenor.module_main.model.isIDIdentify
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.showClosableDialog
import com.umeng.analytics.MobclickAgent

import me.shouheng.utils.ktx.start

// 登录成功
fun loginSuccess() {
    putPreferencesBoolean("login_success", true)
}

/**
 * 是否已登录
 */
fun isLogin(): Boolean {
    return getPreferencesBoolean("login_success", false)
}

/**
 * 是否已登录(同 isLogin())
 */
val isLogin: Boolean
    @JvmName("isLoginNow") get() = isLogin()

fun Context.invalidateLogin(needToMine: Boolean = false, needClear: Boolean = true) {
    // Runs while the flag is still true, so invalidChanelInfo clears the list under the current
    // user's u_id key rather than the logged-out 0 key.
    invalidChanelInfo()
    putPreferencesBoolean("login_success", false)
    // 重新拉取频道数据
    putPreferencesBoolean("home_need_update_channel", true)

    Log.d("zxl", "停止推送")
    JPushInterface.stopPush(applicationContext)

    setUserToken("")

    updateUserInfo(emptyUserInfo())

    MobclickAgent.onProfileSignOff()

    // 退出登录时上报信息埋点
    val buryingPoint = getBuryingPointModel(this)
    // getBuryingPointModel may return null, in which case null is passed on to dingNewLog.
    dingNewLog(buryingPoint?.logout)

    // needClear travels only in the broadcast, so it has no effect when needToMine is true.
    if (needToMine)
        startMineNotLogin()
    else
        LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("LOGIN_INVALID").apply { putExtra("needClear", needClear) })
}

fun Context.clearLoginInfo() {
    putPreferencesBoolean("login_success", false)
    Log.d("zxl", "停止推送")
    JPushInterface.stopPush(applicationContext)

    setUserToken("")
    updateUserInfo(emptyUserInfo())
    MobclickAgent.onProfileSignOff()
}



private fun Context.startMineNotLogin() {
    startActivity(Intent(this, MainActivity::class.java).apply {
        putExtra("loginInvalid", true)
    })
}

fun Context.checkLogin():Boolean{
    return if (isLogin()){
        true
    }
    else{
        // Opening the login screen is a side effect; callers should abandon their action when
        // false is returned.
        start(LoginActivity::class.java)

        false
    }
}

/**
 * 同 Context.checkLogin()，页面作为参数传入
 */
@JvmName("checkLoginOf")
fun checkLogin(context: Context): Boolean = context.checkLogin()

fun Context.checkIDIdentify(): Boolean {
    val userInfoModel = getUserInfo()

    return if (userInfoModel.isIDIdentify()) {
        true
    } else {
        showClosableDialog(this,
            "您尚未进行实名认证，请先完成实名认证。",
            "去认证",
            {
                start(IDIdentifyActivity::class.java)
            }, {

            })

        false
    }
}

@JvmName("checkIDIdentifyOf")
fun checkIDIdentify(context: Context): Boolean = context.checkIDIdentify()

fun Context.forceToStartLoginActivity(needClear: Boolean = false) {
    val intent = Intent(this, LoginActivity::class.java)
    intent.putExtra("isForce", true)
    intent.putExtra("needClear", needClear)
    startActivity(intent)
}
