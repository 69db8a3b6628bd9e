/*
 * Asks the community API to remove the featured mark from the current post, then handles the
 * result on the main thread.
 */
package com.ralnenor.module_community.util

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityShareUtil.cancelGoodPostRequest() {
    val pairResult = communityApiService().cancelGoodPost(postModel!!.postId!!)
    withContext(Dispatchers.Main){
        if(pairResult.isResultSuccess()){
            // On success the callback gets false; on failure it is not called and only the server
            // message is toasted.
            statusCall?.good(false)
            ToastUtils.showShort("操作成功")
        }else{
            ToastUtils.showShort(pairResult.message)
        }
    }
}
