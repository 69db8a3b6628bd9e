/*
 * Requests one page of drafts, sending the view model's current pageNumber and pageSize as the
 * page and size parameters.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

internal suspend fun DraftListViewModel.requestDraftPage(): AppResult<*>? =
    apiService().searchDraftList(
        mutableMapOf<String, Any>().apply {
            put("page", pageNumber)
            put("size", pageSize)
        }
    )
