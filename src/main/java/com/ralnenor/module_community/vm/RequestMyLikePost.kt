/*
 * Fetches one page of the current user's liked posts from the community API, passing u_id as a
 * string with the view model's pageNumber and pageSize.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.PostPageEntity
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

private suspend fun ProduceCenterViewModel.requestMyLikePost(): AppResult<PostPageEntity> {
    return communityApiService().myLikePost(
        userInfo.u_id.toString(), pageNumber, pageSize
    )
}
