/*
 * Sends a draft map to the service's saveDraft call.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun saveDraftApi(map: Map<String, @JvmSuppressWildcards Any>) = apiService().saveDraft(map)
