package com.ralnenor.module_community.vm

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 缓存数据
 */
suspend fun <T> saveCache(save: (T) -> Unit, result: T) {
    // Runs the save on the IO dispatcher. The caller suspends until it finishes, and exceptions
    // thrown by save are passed back to the caller.
    withContext(Dispatchers.IO) {
        save.invoke(result)
    }
}
