/*
 * Builds the like request body from the given fields and sends it through apiService.postLike,
 * returning whatever result that call yields.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.ApiService

internal suspend fun postLikeApiCall(
    apiService: ApiService,
    type: Int,
    nId: String,
    nType: Int,
    nTitle: String,
    nCoverUrl: MutableList<*>,
    actionType: Int,
    toUId: Int
): AppResult<*>? {
    val body = mutableMapOf<String, Any>().apply {
        put("type", type)
        put("n_id", nId)
        put("n_type", nType)
        put("n_title", nTitle)
        // The cover URL list is sent as one JSON string, not as a list.
        put("n_cover_url", nCoverUrl.toJsonStr())
        put("action", actionType)
        put("to_u_id", toUId)
    }
    return apiService.postLike(body)
}
