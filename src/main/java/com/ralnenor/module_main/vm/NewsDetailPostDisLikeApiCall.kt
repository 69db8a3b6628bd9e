/*
 * Posts a dislike action through the view model's apiService, sending nId, nType, toUId and
 * content under their map keys, and returns the raw result.
 */
package com.ralnenor.module_main.vm

class NewsDetailPostDisLikeApiCall(
    private val viewModel: NewsDetailViewModel,
    private val nId: String,
    private val nType: Int,
    private val toUId: Int,
    private val content: String
) {
    suspend fun execute():Any? {
        return viewModel.apiService.postDislikeAction(mutableMapOf(
            "n_id" to nId,
            "n_type" to nType,
            "to_u_id" to toUId,
            "content" to content
        ))
    }
}
