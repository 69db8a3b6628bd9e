/*
 * Sends the delete-reply request for a comment and reply, adding the list view's topicId.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.module_community.net.communityApiService

private suspend fun delReplyApiCall(listView: CommunityCommentListView, commentId: String, replyId: String) =
    communityApiService().delReply(commentId, replyId, listView.topicId)
