/*
 * Posts a feedback string with the share model's ids through the main API on a background
 * coroutine, then toasts the outcome on the main thread.
 */
package com.ralnenor.module_community.util

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_main.net.myApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// Sends the dislike feedback text for the current share model and toasts the outcome.
internal class ShareContentAction(private val util: CommunityShareUtil): (String) -> Unit {
    override fun invoke(content: String) {
        // With no share model the call is silently ignored.
        val shareModel = util.shareModel ?: return

        // The coroutine belongs to the activity's lifecycleScope, so destroying the activity
        // cancels it and may skip the toast.
        util.activity.lifecycleScope.launch(Dispatchers.IO) {
            val result = myApiService().postDislikeAction(
                mutableMapOf (
                    "n_id" to (shareModel.n_id ?: ""),
                    "n_type" to shareModel.n_type,
                    "to_u_id" to shareModel.u_id,
                    "content" to content)
            )
            withContext(Dispatchers.Main){
                if (result.isResultSuccess()){
                    ToastUtils.showShort("谢谢您的反馈")
                }else{
                    ToastUtils.showShort(result.msg)
                }
            }
        }
    }

}
