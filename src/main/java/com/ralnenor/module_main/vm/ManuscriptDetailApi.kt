/*
 * Fetches a manuscript's detail for the given id through the module's API service and returns the
 * untyped result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.BaseAppResult
import com.ralnenor.module_main.net.apiService

internal suspend fun fetchManuscriptDetail(cmId: Int): BaseAppResult<*> {
    val apiService = apiService()
    return apiService.getManuscriptDetail(cmId)
}
