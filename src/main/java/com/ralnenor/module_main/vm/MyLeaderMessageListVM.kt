/*
 * Requests one page of leader messages using the pageNumber and pageSize held by
 * BaseListViewModel, then passes the outcome to that base class's success or error callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.net.apiService

class MyLeaderMessageListVM(application: Application) :
    BaseListViewModel<LeaderMessageModel>(application) {

    override fun load(vararg params: Any?) {

        simpleRequestData<AppListResult<LeaderMessageModel>>({
            api {
                // The paging values are read when this map is built, so each call sends the
                // current page.
                apiService().getMyMessageList(mutableMapOf(
                    "page" to pageNumber,
                    "size" to pageSize
                ))
            }
        }) {
            // Only success and error states are forwarded to the list
            when (it.requestStatus) {
                // A missing data or returnData is passed on as null and does not go to the error
                // path.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                // Missing error details arrive as a null code and message.
                RequestStatus.ERROR -> onLoadError(it.error?.errCode, it.error?.errorMsg)
                else -> {
                }
            }
        }
    }
}
