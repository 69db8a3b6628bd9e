/*
 * Adds a suspend call on the news detail view model that returns apiService's news detail for the
 * given id.
 */
package com.ralnenor.module_main.vm

suspend fun NewsDetailViewModel.requestRewardInfo(id: String) = apiService.getNewsDetail(id)
