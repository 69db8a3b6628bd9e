/*
 * Holds a saveCache callback and its result; invoke passes that result to saveCache on the
 * caller's thread.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult

class LikeCommentSaveCacheAction(
    private val saveCache: (AppResult<*>) -> Unit,
    private val request: LikeCommentRequest,
    private val result: AppResult<*>) {

    fun invoke() {
        saveCache(result)
    }
}
