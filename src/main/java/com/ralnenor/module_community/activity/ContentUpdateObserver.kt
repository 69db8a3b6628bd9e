/*
 * Refreshes the activity's UI on each content-update signal, then shows the success state,
 * scrolling to the comment section first when mScrolled is set.
 */
package com.ralnenor.module_community.activity

import androidx.lifecycle.Observer
import kotlin.Unit

/**
 * 更新内容观察者实现类
 */
class ContentUpdateObserver(private val activity: CommunityPostDetailActivity) : Observer<Unit> {

    override fun onChanged(unit: Unit) {
        activity.updateUI()
        if (activity.mScrolled) {
            // The scroll runs 500 ms later, using llComment's y at that moment, and showSuccess is
            // deferred with it.
            activity.mBinding.nsContent.postDelayed({
                activity.mBinding
                    .nsContent
                    .smoothScrollTo(0,
                        activity.mBinding
                            .llComment.y.toInt(), 0)
                activity.mLoadService?.showSuccess()
            }, 500)
        } else {
            activity.mLoadService?.showSuccess()
        }
    }
}
