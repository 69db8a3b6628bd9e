/*
 * Casts result to AppResult<*>? and hands it to callback; null passes through.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult

internal fun CommunityCommentListView.invokeDelReplyCallback(
    callback: (AppResult<*>?) -> Unit,
    result: Any?
) {
    callback.invoke(result as AppResult<*>?)
}
