/*
 * Builds a suspend lambda that, once invoked, fetches the child comments of one comment in one
 * topic.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

fun childCommentListApi(topicId: String, commentId: String): suspend () -> AppResult<*> =
    {
        communityApiService().getChildCommentList(topicId, commentId)
    }
