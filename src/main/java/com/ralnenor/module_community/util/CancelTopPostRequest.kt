/*
 * Asks the community API to unpin the shared post, then reports the outcome on the main thread
 * through statusCall and a short toast.
 */
package com.ralnenor.module_community.util

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

 suspend fun CommunityShareUtil.cancelTopPostRequest() {
    // Runs on the caller's dispatcher; both ids must be non-null, or !! throws.
    val result = communityApiService().cancelTopPost(
        postModel?.circle?.uuid!!,
        postModel?.postId!!
    )
    withContext(Dispatchers.Main) {
        if (result.isResultSuccess()) {
            statusCall?.top(false)
            ToastUtils.showShort("操作成功")
        } else {
            ToastUtils.showShort(result.message)
        }
    }
}
