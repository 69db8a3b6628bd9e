/*
 * Holds one result and its cache writer; run hands that result to the writer.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class DraftDetailCacheSave(
    private val saveCache : (AppResult<*>) -> Unit,
    private val result : AppResult<*>,
) {
    fun run() {
        saveCache(result)
    }
}
