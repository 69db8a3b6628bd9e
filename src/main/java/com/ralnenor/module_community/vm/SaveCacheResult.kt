/*
 * Invokes the given cache-saving callback on the result, returning Unit.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

fun <T> saveCacheResult(saveCache: (result: AppResult<T>) -> Unit, result: AppResult<T>) =
        saveCache(result)
