package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity

fun saveSearchCircleCache(
    saveCache: (AppResult<CommunitySearchCircleEntity?>?) -> Unit?,
    result: AppResult<CommunitySearchCircleEntity?>?
) {
    // A null result is passed through to the callback unchanged.
    saveCache.invoke(result)
}
