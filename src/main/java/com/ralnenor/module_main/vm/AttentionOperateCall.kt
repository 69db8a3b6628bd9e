/*
 * Passes target_id and type in a map to apiService().attentionOperate and returns its result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

internal suspend fun attentionOperateCall(
    targetId: Int,
    type: Int
) = apiService().attentionOperate(
    mutableMapOf(
        "target_id" to targetId,
        "type" to type
    )
)
