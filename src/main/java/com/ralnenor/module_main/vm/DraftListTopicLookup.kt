/*
 * Suspends to fetch the topic list for one manuscript id through apiService.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun draftListTopicLookup(id: String) = apiService().getTopicListByManuscriptId(id)
