/*
 * Asks the community api service to cancel enrollment, passing the view model's activity uuid and
 * the current user id as text.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_community.net.communityApiService

internal class CancelSignApiCall(private val model: CommunityPostViewModel) {
    suspend fun run() :Any{
        return communityApiService().enrollCancel(model.actModel.uuid,getUserInfo().u_id.toString())
    }
}
