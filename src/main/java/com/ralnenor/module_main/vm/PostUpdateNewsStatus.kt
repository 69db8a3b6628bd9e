/*
 * Sends the news id and its only-me-see value to the update-status api and returns its result.
 */
package com.ralnenor.module_main.vm

internal suspend fun postUpdateNewsStatus(
    viewModel: NewsDetailViewModel,
    newsId: String,
    onlyMeSee: Int
) = viewModel.apiService.postUpdateNewsStatus(
    mutableMapOf(
        "id" to newsId,
        "only_me_see" to onlyMeSee
    )
)
