/*
 * Suspend callable that requests topic square list data from the community api service with the
 * fixed arguments 0 and 10.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_community.net.communityApiService

class TopicSquareListApiCall {

    suspend operator fun invoke(): AppResult<*> =
        communityApiService().getTopicSquareListData(0, 10)

}
