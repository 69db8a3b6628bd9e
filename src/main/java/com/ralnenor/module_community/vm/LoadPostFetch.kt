/*
 * Asks the community api for the detail of postModel.postId, passing the literal "undefined" as
 * user id when logged out, else userInfo.u_id.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

internal suspend fun CommunityPostViewModel.loadPostFetch(): AppResult<*> = communityApiService().getPostDetailById(
            postModel.postId,
            if (!isLogin()) "undefined" else userInfo.u_id.toString()
        )
