/*
 * Fetches one manuscript's detail by cmId through the shared apiService.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun getManuscriptDetailCall(cmId: Int) = apiService().getManuscriptDetail(cmId)
