/*
 * Fetches one page of the live list from the API service, passing the model's pageSize and then
 * its pageNumber.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.LiveModel
import com.ralnenor.module_main.model.ResultList
import com.ralnenor.module_main.net.myApiService

/** 按当前分页参数请求直播列表 */
suspend fun requestLiveList(model: LiveVideoViewModel): AppResult<ResultList<LiveModel>> {
    return myApiService().getLiveList(model.pageSize, model.pageNumber)
}
