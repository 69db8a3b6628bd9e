/*
 * Fetches the talking list through apiService, calls base view model hooks before the request and
 * on success or error, and gives onSuccess only entries whose list is non-empty.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.HotListModel
import com.ralnenor.module_main.net.apiService

class HotListVM(application: Application) : BaseViewModel(application) {

    /**
     * 加载热说
     */
    fun load(onSuccess: (list: List<HotListModel>) -> Unit, fail: (String) -> Unit) {
        requestData()
        simpleRequestData<List<HotListModel>>({ api { apiService().getTalkingList() } }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onLoadSuccess()
                // keep only entries that actually contain news items
                val res = arrayListOf<HotListModel>()
                // If data is null, nothing is added and onSuccess still gets an empty list.
                it.data?.forEach {
                    if (!it.list.isNullOrEmpty()) {
                        res.add(it)
                    }
                }
                onSuccess(res)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                // Falls back to the default text when the error or its message is null.
                fail(it.error?.errorMsg ?: "加载失败")
            }
        }
    }
}
