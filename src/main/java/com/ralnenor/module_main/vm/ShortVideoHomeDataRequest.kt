/*
 * Queries the home-data API using the view model's paging state and a category.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.apiService

private suspend fun ShortVideoViewModel.homeDataRequest(params: Array<out Any?>) =
    apiService().getHomeData(mutableMapOf<String, Any>(
        "page" to pageNumber,
        "size" to pageSize,
        "category" to params[0]!!,
    ).also {
        if (isRefresh)
            it["need_category_top"] = 1
    })
