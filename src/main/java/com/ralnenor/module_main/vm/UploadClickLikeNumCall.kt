/*
 * Thin suspend wrapper sending a live's click count to the API service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

internal suspend fun uploadClickLikeNumCall(liveId: Int, clickNum: Int) = myApiService().uploadClickNum(liveId, clickNum)
