/*
 * Both overloads run the given save callback on the IO dispatcher and suspend the caller until it
 * returns; the generic one accepts any result type.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveCache(save: ((AppResult<*>) -> Unit), result: AppResult<*>) {
    withContext(Dispatchers.IO) {
        save.invoke(result)
    }
}

/**
 * 缓存数据
 */
suspend fun <T> saveCache(save: (T) -> Unit, result: T) {
    withContext(Dispatchers.IO) {
        save.invoke(result)
    }
}
