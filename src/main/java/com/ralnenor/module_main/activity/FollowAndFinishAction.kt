/*
 * Flips the follow state the same way as AttentionClickListener, toasting success or the server
 * message. It then closes the page through finishLivePage once the request answers, whether or not
 * it succeeded.
 */
package com.ralnenor.module_main.activity

import me.shouheng.utils.ui.ToastUtils

class FollowAndFinishAction(
    private val activity: LiveVideoDetailActivity
) : () -> Unit {

    override fun invoke() {
        val type = if (activity.currentLivingInfo?.is_follow == 1) 2 else 1
        activity.mViewModel.postFollow(activity.currentLivingInfo?.live_app_uid!!, type) { result, exception, serverExceptionMsg ->
            if (result) {
                activity.currentLivingInfo?.is_follow = if (type == 1) 1 else 0
                ToastUtils.showShort("关注成功")
            } else {
                ToastUtils.showShort(serverExceptionMsg)
            }
            activity.finishLivePage()
        }
    }

}
