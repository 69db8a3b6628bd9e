/*
 * Builds the like or unlike request body for NewsDetailViewModel and sends it through its
 * apiService, returning the AppResult unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_network.base.AppResult

private suspend fun NewsDetailViewModel.postLikeCall(
    type: Int,
    nId: String,
    nType: Int,
    nTitle: String,
    nCoverUrl: List<String?>,
    action: Int,
    toUId: Int
): AppResult<Any> {
    val params = mutableMapOf(
        "type" to type,
        "n_id" to nId,
        "n_type" to nType,
        "n_title" to nTitle,
        "n_cover_url" to nCoverUrl.toJsonStr(),
        "action" to action,
        "to_u_id" to toUId
    )
    return apiService.postLike(params)
}
