/*
 * Pairs a cache-saving callback with a result for later invocation; saveSearchCircleCache passes a
 * possibly null search-circle result straight to its callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.CommunitySearchCircleEntity

class SearchCircleSaveCache(
        private val callback: (AppResult<*>) -> Unit,
        private val result: AppResult<*>
) {

    operator fun invoke() = callback(result)
}

fun saveSearchCircleCache(
    saveCache: (AppResult<CommunitySearchCircleEntity?>?) -> Unit?,
    result: AppResult<CommunitySearchCircleEntity?>?
) {
    saveCache.invoke(result)
}
