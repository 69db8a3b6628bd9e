/*
 * Handles taps on the follow button: it needs loaded live info and a login, then calls postFollow
 * with type 2 when is_follow is 1 and type 1 otherwise. On success it stores the new is_follow and
 * redraws the button through initAttentionStatus; on failure it toasts the server message.
 */
package com.ralnenor.module_main.activity

import android.view.View
import com.ralnenor.module_main.manager.checkLogin
import me.shouheng.utils.ui.ToastUtils

class AttentionClickListener(
    private val activity: LiveVideoDetailActivity
) : View.OnClickListener {

    /**
     * 点击关注
     * */
    override fun onClick(v: View?) {
        if (activity.currentLivingInfo == null) {
            ToastUtils.showShort("未获取到该用户信息，无法点击关注")
            return
        }
        if (!checkLogin(activity)) {
            return
        }
        val type = if (activity.currentLivingInfo?.is_follow == 1) 2 else 1
        activity.mViewModel
            .postFollow(activity.currentLivingInfo?.live_app_uid!!, type) { result, exception, serverExceptionMsg ->
                if (result) {
                    activity.currentLivingInfo?.is_follow = if (type == 1) 1 else 0
                    activity.initAttentionStatus()
                } else {
                    ToastUtils.showShort(serverExceptionMsg)
                }
            }
    }
}
