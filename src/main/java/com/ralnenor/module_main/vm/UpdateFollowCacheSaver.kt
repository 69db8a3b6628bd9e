/*
 * Passes the result straight to saveCache, adding no checks or changes.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun updateFollowCacheSaver(saveCache: (AppResult<*>?) -> Unit, result: AppResult<*>?) {
    saveCache(result)
}
