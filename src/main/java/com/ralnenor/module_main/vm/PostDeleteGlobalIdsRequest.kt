/*
 * Issues a news delete call by global ids, sending the plain ids field as empty.
 */
package com.ralnenor.module_main.vm

internal class PostDeleteGlobalIdsRequest(
    private val model: NewsDetailViewModel,
    private val globalIds: String
) {
    suspend operator fun invoke() = model.apiService.postNewsDel(mutableMapOf("ids" to "", "global_ids" to globalIds))
}
