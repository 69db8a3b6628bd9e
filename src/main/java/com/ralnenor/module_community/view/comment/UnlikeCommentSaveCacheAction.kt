/*
 * Wraps a cache-saving callback for unliking so it runs later with the current element of the
 * shared result reference.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

/**
 * 取消点赞评论 网络请求
 */
internal class UnlikeCommentSaveCacheAction(
    private val function: (AppResult<*>?) -> Unit,
    private val outer: UnlikeCommentRequest,
    private val result: Ref.ObjectRef<AppResult<*>>
) {
    operator fun invoke() {
        // The element is read at call time, so it may be null if it was never set.
        function(result.element)
    }
}
