/*
 * Deletes one comment through the community api, sending the list view's topicId with the comment
 * id.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

internal suspend fun CommunityCommentListView.delCommentApiCall(commentId: String): AppResult<*>? {
    return communityApiService().delComment(commentId, topicId)
}
