/*
 * Fetches one page of replies to a comment under a topic, taking page and size from the view.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

internal class ReplyListApiCall(
    private val view: CommunityCommentListView, private val topicId: String,
    private val commentId: String
) {

    /**
     * The user id is sent only when logged in; otherwise the literal "undefined" goes in its
     * place.
     */
    suspend operator fun invoke() = communityApiService().replyList(
        if (!isLogin()) "undefined" else userInfo.u_id.toString(),
        view.page, view.size, topicId, commentId)

}
