/*
 * Requests one page of a topic's comments, using the view's current page and size.
 */
package com.ralnenor.module_community.view.comment

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

internal suspend fun CommunityCommentListView.commentListApiCall(topicId: String) = communityApiService().commentList(
    if (!isLogin()) {
        "undefined"
    } else {
        // Guests send the literal "undefined" as the user id.
        userInfo.u_id.toString()
    },
    page, size, topicId)
