/*
 * Hands the request result unchanged to the supplied cache-saving callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun <T> notifyPublicPostVideoResult(
    saveCache: (data: AppResult<T>) -> Unit,
    result: AppResult<T>
) {
    saveCache.invoke(result)
}
