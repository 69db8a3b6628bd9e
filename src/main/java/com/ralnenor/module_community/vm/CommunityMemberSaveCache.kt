package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the save callback on the IO dispatcher, suspending until it returns.
 */
suspend fun saveCache(call2: ((AppResult<*>) -> Unit), result2: AppResult<*>) {
    withContext(Dispatchers.IO) {
        call2.invoke(result2)
    }
}
