/*
 * Sends a like for one reply, with the given body, through the community API service.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.communityApiService

internal suspend fun likeReplyApiCall(replyId: String, bodyEntity: UpBodyEntity) =
    communityApiService().likeReply(replyId, bodyEntity)
