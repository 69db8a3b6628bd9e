/*
 * Fetches the news detail for the given id through the view model's apiService.
 */
package com.ralnenor.module_main.vm

suspend fun NewsDetailViewModel.getDetailDataCall(id: String) = apiService.getNewsDetail(id)
