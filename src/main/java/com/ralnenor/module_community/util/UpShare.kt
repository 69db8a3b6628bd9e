/*
 * Reports a share to the backend, choosing the endpoint by type: 0 post, 1 user, 2 circle, 3
 * subject. Any other type sends nothing. It must be called from a coroutine.
 */
package com.ralnenor.module_community.util

import com.ralnenor.module_community.net.entiy.UpShareEntity
import com.ralnenor.module_community.net.communityApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun upShareRequest(type:Int,upShareModel:UpShareEntity) {
    when(type){
        0-> communityApiService().sharePost(upShareModel.itemId,upShareModel)
        1-> communityApiService().shareUser(upShareModel.itemId,upShareModel)
        2-> communityApiService().shareCircle(upShareModel.itemId,upShareModel)
        3-> communityApiService().shareSubject(upShareModel.itemId,upShareModel)
    }

}
