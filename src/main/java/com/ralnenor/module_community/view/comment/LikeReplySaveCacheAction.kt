/*
 * Holds a saveCache callback and a reply result; invoke passes that result to saveCache unchanged.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult

class LikeReplySaveCacheAction(
    private val saveCache: (AppResult<*>) -> Unit,
    private val request: LikeReplyRequest,
    private val result: AppResult<*>
) {
    fun invoke() {
        saveCache(result)
    }
}
