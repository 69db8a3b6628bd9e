/*
 * Binds a cache-saving callback to one result so invoking it later stores that result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class CellphoneAuthLoginSaveCache(
    private val saveCache: (AppResult<*>?) -> Unit,
    private val owner: Any,
    private val result: AppResult<*>?,
) {
    operator fun invoke() {
        saveCache(result)
    }
}
