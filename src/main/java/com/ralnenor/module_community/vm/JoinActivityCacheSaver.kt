/*
 * Runs the supplied cache-save function on the IO dispatcher with the given result and suspends
 * the caller until the save returns.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.ActivityPage

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class JoinActivityCacheSaver(private val saveCache: (AppResult<ActivityPage?>?) -> Unit, private val result: AppResult<ActivityPage?>?) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            saveCache(result)
        }
    }
}
