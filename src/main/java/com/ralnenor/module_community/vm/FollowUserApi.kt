/*
 * Sends a follow request for userId through attentionOperate, with target_id set to the id and
 * type set to 1.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

suspend fun CommunityBaseListViewModel<*>.followUserApi(userId: String): AppResult<Any>? {
    return apiService().attentionOperate(mutableMapOf<String, Any>(Pair("target_id", userId), Pair("type", 1)))
}
