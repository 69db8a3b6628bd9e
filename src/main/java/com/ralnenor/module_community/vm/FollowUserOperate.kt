/*
 * Wraps an attention request that targets the post author's user id in a suspend lambda.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

/**
 * No request is sent until the caller invokes the returned lambda.
 */
fun followUserOperate(model: CommunityPostViewModel): suspend () -> AppResult<*> = {
    apiService().attentionOperate(
        mutableMapOf<String, Any>(
            "target_id" to model.postModel.author.userId,
            "type" to 1
        )
    )
}
