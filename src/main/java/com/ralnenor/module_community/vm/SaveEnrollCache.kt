/*
 * Runs a caller-supplied cache-saving callback with a response body on the IO dispatcher.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveEnrollCache(
    saveCache: (body: AppResult<*>?) -> Unit, body: AppResult<*>?
) = withContext(Dispatchers.IO) {
    // A null body goes to the callback unchanged.
    saveCache.invoke(
        body
    )
}
