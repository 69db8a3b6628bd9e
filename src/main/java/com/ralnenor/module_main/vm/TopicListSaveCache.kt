/*
 * Holds one result and a cache writer; each call to run passes the result to that writer.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class TopicListSaveCache(
    private val saveCache : (AppResult<*>) -> Unit,
    private val result : AppResult<*>,
) {
    fun run() {
        saveCache(result)
    }
}
