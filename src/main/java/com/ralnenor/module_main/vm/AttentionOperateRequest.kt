/*
 * Calls apiService().attentionOperate with a map holding targetId under "target_id" and type under
 * "type".
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

suspend fun attentionOperateRequest(targetId: Int,type: Int): AppResult<Any> {
    return apiService().attentionOperate(mutableMapOf("target_id" to targetId,"type" to type))
}
