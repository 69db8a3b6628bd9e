/*
 * Fetches draft detail for the stored cmId through apiService's getDraftDetail, suspending until
 * it returns.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

class DraftDetailServiceCall(private val cmId : Int) {
    suspend fun run() : AppResult<*> = apiService().getDraftDetail(cmId)
}
