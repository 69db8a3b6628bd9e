/*
 * Sends a collection request through the view model's apiService, packing the news id, type,
 * title, target user id and action, plus the cover URLs as one JSON string, into a single map.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_base.ext.toJsonStr
import com.ralnenor.lib_network.base.AppResult

suspend fun postCollectionApi(
    viewModel: NewsDetailViewModel,
    nId: String,
    nType: Int,
    nTitle: String,
    toUid: Int,
    nCoverUrl: List<String?>,
    action: Int
): AppResult<Any> = viewModel.apiService.postCollection(mutableMapOf<String, Any>().apply {
    put("n_id", nId)
    put("n_type", nType)
    put("n_title", nTitle)
    put("to_u_id", toUid)
    put("n_cover_url", nCoverUrl.toJsonStr())
    put("action", action)
})
