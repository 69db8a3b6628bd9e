package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Hands the like-post result to the cache saver on the IO dispatcher
suspend fun saveLikePostCache(saveCache: (AppResult<*>) -> Unit, result: AppResult<*>) {
    // Keeps the cache write off the caller's dispatcher; this suspends until saveCache returns.
    withContext(Dispatchers.IO) {
        saveCache(result)
    }
}
