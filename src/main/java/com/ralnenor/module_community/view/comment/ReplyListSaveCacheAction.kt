/*
 * Wraps a cache-saving callback so it can run later with whatever result the shared reference
 * holds at that moment.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult
import kotlin.jvm.internal.Ref

internal class ReplyListSaveCacheAction<T>(
    private val function: (AppResult<T>?) -> Unit,
    private val outer: CommunityCommentListViewRequestReplyListSimpleRequestData1,
    private val result: Ref.ObjectRef<AppResult<T>>
) {
    operator fun invoke() {
        // The element is read only now, so a value set after construction is what gets passed.
        function(result.element)
    }
}
