/*
 * Fetches one live video's detail by id from the API service.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.myApiService

internal suspend fun requestLiveVideoDetail(videoId: Int) =
    myApiService().getLiveVideoDetail(videoId)
