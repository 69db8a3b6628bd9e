/*
 * Fetches one page of the given user's favorite activities from the community API, using the view
 * model's page size.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.module_community.net.communityApiService

internal class FavoriteActivityPageLoader(private val model: ActivityViewModel, private val loginUserId: String, private val page: Int) {

    suspend operator fun invoke() = communityApiService().getMyFavoriteActivity(loginUserId, page, model.pageSize)
}
