/*
 * Fetches a page of the user's news list for the given tab, using the view model's page number and
 * size.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

suspend fun MinePublishViewModel.requestMyNews(vararg params: Any) =
        apiService().getMyNewsList(mutableMapOf("tab" to params[0], "page" to pageNumber, "size" to pageSize))
