/*
 * Thin suspend wrapper reporting one watch for a live to the API service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

internal suspend fun uploadWatchNumCall(liveId: Int) = myApiService().uploadWatchNum(liveId)
