package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.net.myApiService

/** Fetches the live notice banners from the API. */
internal class LiveNoticeCall {
    /**
     * Each call issues a fresh request, with no caching at this level.
     */
    suspend operator fun invoke(): AppResult<List<LiveModel>> {
        return myApiService().getLiveNotice()
    }
}
