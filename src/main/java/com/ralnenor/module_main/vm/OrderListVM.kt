/*
 * Fetches one page of orders through the API service and passes either the returned list or the
 * error code and message to the list callbacks.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.OrderListModel
import com.ralnenor.module_main.net.apiService

class OrderListVM(application: Application) : BaseListViewModel<OrderListModel>(application) {
    override fun load(vararg params: Any?) {
        simpleRequestData<AppListResult<OrderListModel>>({
            api {
                apiService().getOrderList(pageNumber, pageSize)
            }
        }) {
            // Statuses other than SUCCESS and ERROR fall through without calling either callback.
            when (it.requestStatus) {
                // If data or returnData is null, null is passed on and this still counts as a
                // success.
                RequestStatus.SUCCESS -> onLoadListSuccess(it.data?.returnData)
                RequestStatus.ERROR -> onLoadListFail(it.error?.errCode, it.error?.errorMsg)
                else -> {}
            }
        }
    }
}
