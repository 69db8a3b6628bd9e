package com.ralnenor.module_main.activity

import android.view.View
import com.ralnenor.module_main.manager.checkLogin

class LiveNoticeClickListener(
    private val activity: LiveVideoDetailActivity
) : View.OnClickListener {

    /**
     * 视频预约操作
     * */
    override fun onClick(v: View?) {
        if (!checkLogin(activity)) return
        // The flag is read before the request. 0 means not yet subscribed, so this call
        // subscribes; otherwise it unsubscribes.
        val subscribe = activity.currentLivingInfo!!.subscribe == 0
        activity.mViewModel.subscribe(activity.videoId, subscribe) {
            activity.run {
                currentLivingInfo?.run {
                    // Sets the stored flag to the requested state only after the request succeeds,
                    // then redraws the button. A null model skips both.
                    this.subscribe = if (subscribe) 1 else 0
                    initNoticeStatus()
                }
            }
        }
    }

}
