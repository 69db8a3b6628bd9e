/*
 * Requests one page of a circle's selected posts, using the model's current page number and size
 * and the user's id.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

class CircleSelectedPostsFetch(private val model: CommunityDetailListViewModel, private val circleId: String) {
    suspend fun load(): Any {
        // When nobody is logged in, the string "undefined" is sent in place of a user id.
        return communityApiService().getCircleSelectedPosts(circleId, if (isLogin()) getUserInfo().u_id.toString() else "undefined", model.pageNumber, model.pageSize)
    }

}
