/*
 * Wraps a like request for a post id in a suspend lambda, sending the id twice.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.communityApiService

fun likePostApi(postId: String) = suspend {
    communityApiService()
        .likePost(postId, UpBodyEntity(postId))
}
