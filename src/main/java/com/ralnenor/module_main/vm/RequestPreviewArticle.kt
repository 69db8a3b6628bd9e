/*
 * Puts the id under "id" in a one-entry map and returns apiService's previewArticle result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.BaseAppResult
import com.ralnenor.module_main.net.apiService

internal suspend fun requestPreviewArticle(nmId: Int): BaseAppResult<*> {
    val map: Map<String, Any> = mutableMapOf("id" to nmId)
    return apiService().previewArticle(map)
}
