/*
 * Requests one page of a circle's activity search, sending "undefined" for a blank key or, when
 * logged out, the user id.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.userInfo
import com.ralnenor.module_community.net.communityApiService

/**
 * Paging comes from the view model's current pageNumber and pageSize.
 */
suspend fun CommunityDetailListViewModel.fetchSearchCircleActivity(circleId: String, key: String?) =
        communityApiService().getSearchCircleActivity(circleId, if (key.isNullOrBlank()) "undefined" else key, if (isLogin()) userInfo.u_id.toString() else "undefined", pageNumber, pageSize)
