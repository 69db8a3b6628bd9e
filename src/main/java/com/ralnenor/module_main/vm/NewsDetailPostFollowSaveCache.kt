/*
 * Holds a save-cache call: execute passes the stored result, which may be null, to the supplied
 * function.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

class NewsDetailPostFollowSaveCache(
    private val saveCache: (AppResult<*>?) -> Unit,
    private val request: NewsDetailPostFollowRequest,
    private val result: AppResult<*>?
) {
    suspend fun execute() {
        saveCache(result)
    }
}
