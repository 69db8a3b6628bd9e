/*
 * Fetches posts for the u_id in userInfo and a topic status, using the view model's pageNumber and
 * the given page size.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

internal suspend fun ProduceCenterViewModel.loadDataApi(topicStatus:String,size: Int) = communityApiService().getPostByMine(topicStatus,userInfo.u_id.toString(), pageNumber, size)
