/*
 * Fetches the enroll result for the view model's act uuid.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

private suspend fun CommunityPostViewModel.fetchEnrollResult() =
    communityApiService().getEnrollResult(actModel.uuid)
