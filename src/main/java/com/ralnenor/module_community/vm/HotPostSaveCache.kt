/*
 * Binds a SaveCache to one hot-post result, so invoke stores that result without taking arguments.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

internal class HotPostSaveCache(
    private val saveCache: SaveCache,
    private val owner: HotPostRequest,
    private val result: AppResult<List<CommunityHotPostEntity>>?,
) {
    fun invoke() = saveCache.invoke(result)
}
