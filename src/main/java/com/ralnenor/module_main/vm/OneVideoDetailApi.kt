/*
 * Fetches a single news detail by id through the view model's apiService.
 */
package com.ralnenor.module_main.vm

private suspend fun VideoDetailViewModel.fetchNewsDetail(id: String) =
    apiService.getNewsDetail(id)
