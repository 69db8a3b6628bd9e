/*
 * Sends an attention operation for one target and type through the api service when invoked,
 * returning the raw response.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

internal class PostFollowAttention(val targetId: Int, val type: Int) {
    suspend operator fun invoke(): Any? = apiService().attentionOperate(
        mutableMapOf<String, Any>(
            "target_id" to targetId, //目标id
            "type" to type //操作类型
        )
    )
}
