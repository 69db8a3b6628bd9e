/*
 * Fetches the new follow list using fixed leading arguments and the view model's page size.
 */
package com.ralnenor.module_main.vm

class NewFollowListCall(private val model: FansFollowViewModel) {
    suspend operator fun invoke() = model.apiService.getNewFollowList(
            1,
            2,
            1,
            model.pageSize
    )
}
