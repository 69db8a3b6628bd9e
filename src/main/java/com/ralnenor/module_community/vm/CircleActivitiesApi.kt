/*
 * Builds the circle-activities request from the given model's paging values. It sends the
 * logged-in user's id, or the literal "undefined" when nobody is logged in, with "undefined" also
 * always sent as the second argument.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.entiy.ActivityPage
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_community.net.communityApiService

suspend fun CommunityDetailListViewModel.fetchCircleActivities(
        circleId: String,
        model: CommunityDetailListViewModel
): AppResult<ActivityPage> {
    return communityApiService().getCircleActivities(
            circleId,
            "undefined",
            if (isLogin()) getUserInfo().u_id.toString() else "undefined",
            model.pageNumber,
            model.pageSize
    )
}
