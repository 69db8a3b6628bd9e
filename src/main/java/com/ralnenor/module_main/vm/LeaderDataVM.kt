/*
 * Requests a list of leader data from the API and passes the outcome to the caller's success or
 * failure callback, also reporting failures to the base view model.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.LeaderDataModel
import com.ralnenor.module_main.net.apiService

class LeaderDataVM(application: Application) : BaseViewModel(application) {

    /**
     * The four string filters go unchanged, in this order, to getLeaderData; results come back
     * only through the callbacks.
     */
    fun load(
        search_type: String,
        find_type: String,
        type: String,
        time: String,
        onSuccess: (List<LeaderDataModel>) -> Unit,
        onFail: (String) -> Unit
    ) {
        simpleRequestData<AppListResult<LeaderDataModel>>({
            api {
                apiService().getLeaderData(search_type, find_type, type, time)
            }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // A success whose data or returnData is null calls neither callback.
                    result.data?.returnData?.let { it1 -> onSuccess(it1) }
                }
                RequestStatus.ERROR -> {
                    // onLoadError runs before onFail.
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                    // Uses a fixed message when the error or its message is null.
                    onFail(result.error?.errorMsg ?: "加载失败")
                }
                else -> {
                }
            }
        }
    }

}
