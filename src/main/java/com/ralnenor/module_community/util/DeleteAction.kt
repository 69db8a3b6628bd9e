/*
 * Deletes the shared post via the community API from the activity's lifecycle scope, then reports
 * the result on the main thread.
 */
package com.ralnenor.module_community.util

import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun CommunityShareUtil.deleteAction() {
    // Runs the request on IO; the scope cancels it when the activity is destroyed.
    activity.lifecycleScope.launch(Dispatchers.IO) {
        val result = communityApiService().deleteTopic(
            postModel?.circle?.uuid!!,
            postModel?.postId!!
        )
        withContext(Dispatchers.Main) {
            if (result.isResultSuccess()) {
                statusCall?.delete()
                ToastUtils.showShort("删除成功")
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

}
