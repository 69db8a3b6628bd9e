/*
 * Fetches one detail list page using the view model's pageNumber and pageSize.
 */
package com.ralnenor.module_main.vm

private suspend fun VideoDetailViewModel.fetchDetailList(id: String, channel: String) =
    apiService.getVideoDetailList(id, channel, pageNumber, pageSize)
