/*
 * Sends the report parameters through apiService.postReport and returns its AppResult unchanged.
 */
package com.ralnenor.module_main.view.comment

import com.ralnenor.lib_network.base.AppResult

internal suspend fun CommentListView.reportCommentPost(params: MutableMap<String, Any?>): AppResult<*> {

    return apiService.postReport(params)
}
