/*
 * Pairs a save callback with one AppResult; run passes that stored result to the callback.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult

class CancelFollowUserSaveCache(
    private val saveCache: ((data: AppResult<*>) -> Unit),
    private val result: AppResult<*>
) {

    fun run() {

        saveCache(result)

    }


}
