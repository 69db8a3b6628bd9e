/*
 * Pins the shared post through the community API; on success tells statusCall the post is now on
 * top, otherwise shows the server's message.
 */
package com.ralnenor.module_community.util

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityShareUtil.topPostRequest() {
    val result = communityApiService().topPost(
        postModel?.circle?.uuid!!,
        postModel?.postId!!
    )
    // The UI callbacks and toasts must run on Main.
    withContext(Dispatchers.Main) {
        if (result.isResultSuccess()) {
            statusCall?.top(true)
            ToastUtils.showShort("置顶成功")
        } else {
            ToastUtils.showShort(result.message)
        }
    }
}
