package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

/**
 * Status 1 subscribes and 2 unsubscribes.
 */
internal suspend fun subscribeLiveRequest(liveId: Int, subscribe: Boolean) = myApiService().subscribe(liveId, if (subscribe) 1 else 2)
