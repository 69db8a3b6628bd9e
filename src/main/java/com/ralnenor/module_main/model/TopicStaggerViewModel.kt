/*
 * Topics are loaded one page at a time. load sends the inherited pageNumber and pageSize as "page"
 * and "size". The page's returnData goes to onLoadListSuccess; on failure, the error code and
 * message go to onLoadError.
 */
package com.ralnenor.module_main.model

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.net.apiService

/**
 * 专题的瀑布流列表，每页的专题卡片为 [TopicStaggerData]
 */
class TopicStaggerViewModel(application: Application) : BaseListViewModel<StaggeredItem>(application) {

    /**
     * params is ignored; paging comes only from the inherited pageNumber and pageSize.
     */
    override fun load(vararg params: Any?) {
        simpleRequestData<AppListResult<TopicStaggerData>>({
            api { apiService().getTopicStaggeredList(mutableMapOf("page" to pageNumber, "size" to pageSize)) }
        }) {
            // Only SUCCESS and ERROR are acted on; any other status falls into the empty branch.
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
        }
    }
}
