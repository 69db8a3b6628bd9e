/*
 * Posts an id and an only_me_see flag through apiService and returns its result.
 */
package com.ralnenor.module_main.vm

internal suspend fun VideoDetailViewModel.postUpdateNewsStatusRequest(id: String, onlyMeSee: Int) = apiService.postUpdateNewsStatus(mutableMapOf(
    "id" to id,
    "only_me_see" to onlyMeSee
))
