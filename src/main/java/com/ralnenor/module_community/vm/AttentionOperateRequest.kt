/*
 * Sends an attention operation for the given user id, with type 2.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.net.apiService

suspend fun attentionOperateRequest(
    userId: String
): Any {
    return apiService().attentionOperate(mutableMapOf("target_id" to userId, "type" to 2))
}
