/*
 * Passes a possibly null result unchanged to the caller's save callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

internal suspend fun saveSubscribeCache(
    save: (AppResult<Any?>?) -> Unit,
    result: AppResult<Any?>?
) {
    save(result)
}
