/*
 * Hands a result unchanged to the given cache-saving callback.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult

internal fun saveCacheResult(saveCache: ((AppResult<*>) -> Unit), result: AppResult<*>
) {
    saveCache(result)
}
