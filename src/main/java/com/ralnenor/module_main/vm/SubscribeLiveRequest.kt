/*
 * Sends a live subscribe request, sending 1 when subscribing and 2 otherwise.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

suspend fun subscribeLiveRequest(liveId: Int, subscribe: Boolean) = myApiService().subscribe(liveId, if (subscribe) 1 else 2)
