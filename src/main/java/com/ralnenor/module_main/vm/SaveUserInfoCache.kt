/*
 * Hands the result, which may be null, unchanged to the given save callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

suspend fun saveUserInfoCache(
    save: (AppResult<*>?) -> Unit,
    result: AppResult<*>?
) {
    save(result)
}
