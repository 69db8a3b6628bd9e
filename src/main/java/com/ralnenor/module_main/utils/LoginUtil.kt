/*
 * Wraps ShareSDK third-party authorization. userBind clears any still-valid stored authorization
 * so the user is asked again, registers a listener, points ShareSDK at the activity and calls
 * showUser(null). On completion, the platform's stored user id, name and icon reach the result
 * callback. Errors and cancellations are only logged, so the callback never fires for them.
 * userUnbind only removes the local account for the platform.
 */
package com.ralnenor.module_main.utils

import android.app.Activity
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import com.ralnenor.lib_base.utils.logError

/**
 * 第三方登录信息获取方法
 */
fun userBind(activity: Activity, platform: String, result: (String, String, String) -> Unit) {
    val plat1 = ShareSDK.getPlatform(platform)
    if (plat1.isAuthValid()) {
        plat1.removeAccount(true)
    }
    plat1.setPlatformActionListener(object : PlatformActionListener {
        //回调信息，可以在这里获取基本的授权返回的信息，但是注意如果做提示和UI操作要传到主线程handler里去执行
        override fun onComplete(platform: Platform?, action: Int, hashMap: HashMap<String, Any>?) {
            if (platform != null) {
                logError("onComplete platform:${platform.name}, userId:${platform.db.userId}, username:${platform.db.userName}, userIcon:${platform.db.userIcon}")
                // The lambda takes three unnamed Strings, so callers must rely on this order:
                // userId, then userName, then userIcon.
                result(platform.db.userId, platform.db.userName, platform.db.userIcon)
            }
        }

        //错误返回
        override fun onError(platform: Platform?, p1: Int, p2: Throwable?) {
            if (platform != null) {
                logError("onError p1:$p1, p2:${p2.toString()}, platform:${platform.name}, userId:${platform.db.userId}, username:${platform.db.userName}, userIcon:${platform.db.userIcon}")
            }
        }

        //取消返回
        override fun onCancel(platform: Platform?, p1: Int) {
            if (platform != null) {
                logError("onError p1:$p1, platform:${platform.name}, userId:${platform.db.userId}, username:${platform.db.userName}, userIcon:${platform.db.userIcon}")
            }
        }
    })
    //设置false表示使用SSO授权方式
    plat1.SSOSetting(false)
    //authorize与showUser单独调用一个即可
    ShareSDK.setActivity(activity)
    //authorize(Platform p1) 应该是官方宣传的authorize，就是授权登录
    //showUser(String userId) 进行授权操作，并返回用户信息
    plat1.showUser(null)
}

//解绑
fun userUnbind(activity: Activity, platform: String) {
    val plat1 = ShareSDK.getPlatform(platform)
    plat1.SSOSetting(false)
    ShareSDK.setActivity(activity)
    plat1.removeAccount(true)
}
