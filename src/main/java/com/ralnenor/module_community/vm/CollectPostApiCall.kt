/*
 * Calls the community API to collect the current post, sending its postId in the body.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.entiy.UpBodyEntity
import com.ralnenor.module_community.net.communityApiService

suspend fun CommunityPostViewModel.collectPostApi() = communityApiService().collectPost(UpBodyEntity(postModel.postId))
