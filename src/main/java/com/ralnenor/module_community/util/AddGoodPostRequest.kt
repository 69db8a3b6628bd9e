/*
 * Asks the community API to feature the current post, then on the main thread reports true to
 * statusCall and shows a toast.
 */
package com.ralnenor.module_community.util

import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityShareUtil.addGoodPostRequest() {
    // Throws if postModel or its postId is null, before any request is sent.
    val pairResult = communityApiService().addGoodPost(postModel!!.postId!!)
    withContext(Dispatchers.Main){
        if(pairResult.isResultSuccess()){
            statusCall?.good(true)
            ToastUtils.showShort("加精成功")
        }else{
            ToastUtils.showShort(pairResult.message)
        }
    }
}
