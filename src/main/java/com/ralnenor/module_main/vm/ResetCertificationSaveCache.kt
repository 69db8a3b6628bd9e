/*
 * Runs the supplied cache-saving callback with the given result on the IO dispatcher and suspends
 * the caller until the callback returns.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 在IO线程保存缓存
suspend fun resetCertificationSaveCache(saveCache: (AppResult<Any?>?) -> Unit,
                                        result: AppResult<Any?>?) =
        withContext(Dispatchers.IO) {
            saveCache(result)
        }
