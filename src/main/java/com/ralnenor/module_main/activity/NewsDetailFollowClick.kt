/*
 * On click, it returns early unless checkLogin passes. For a non-null detailModel it then posts a
 * follow request for u_id: is_attention 0 sends type 1 and anything else sends type 2.
 * NewsDetailFollowResult applies the reply.
 */
package com.ralnenor.module_main.activity

import android.view.View
import com.ralnenor.module_main.manager.checkLogin
import com.ralnenor.module_main.vm.NewsDetailViewModel

class NewsDetailFollowClick(private val activity: NewsDetailActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        if (!activity.checkLogin()) {
            return
        }
        activity.detailModel?.let { bean ->
            activity.mViewModel.postFollow(
                bean.u_id,
                if (bean.is_attention == 0) 1 else 2,
                NewsDetailFollowResult(bean, activity)
            )
        }
    }
}
