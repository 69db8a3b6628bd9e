/*
 * Defers a cache write: invoking it passes the held result to saveCache.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class FollowListCacheSave(private val saveCache: (AppResult<*>) -> Unit, private val result: AppResult<*>) {
    suspend operator fun invoke() = saveCache(result)
}
