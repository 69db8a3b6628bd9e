/*
 * Fetches the follow list for the model's current page number and page size.
 */
package com.ralnenor.module_main.vm

suspend fun getFollowListApiCall(model: FansFollowViewModel) =
    model.apiService.getFollowList(model.pageNumber, model.pageSize)
