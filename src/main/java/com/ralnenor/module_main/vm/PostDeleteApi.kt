/*
 * Sends the given global_ids string to postNewsDel on apiService, as a one-entry map.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun VideoDetailViewModel.postDeleteApi(
        globalIds: String
): AppResult<Any> {
    return apiService.postNewsDel(mutableMapOf("global_ids" to globalIds))
}
