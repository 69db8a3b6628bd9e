/*
 * Hands a result to a caller-supplied cache callback, either inside a coroutine on Dispatchers.IO
 * or directly on the calling thread.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <T> saveCacheResult(mSaveCache: (AppResult<T>) -> Unit, result: AppResult<T>) {
    withContext(Dispatchers.IO) {
        mSaveCache.invoke(result)
    }
}

fun saveCacheResult(save: (AppResult<*>) -> Unit, result: AppResult<*>) { save(result) }
