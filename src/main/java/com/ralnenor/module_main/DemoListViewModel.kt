/*
 * Fetches a paged clue list through the Retrofit service in two ways. load passes each request
 * state to the base list callbacks. liveDataTest sends the request with type "1" instead of "0"
 * and hands the resulting LiveData to netData for observers. Both read pageNumber and pageSize
 * from the base class.
 */
package com.ralnenor.module_main

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.config.ListViewModelConfiguration
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_network.base.AppListResult
import com.ralnenor.lib_network.request.NewRetrofitHelper
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.ResultData
import com.ralnenor.lib_network.request.addSource
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.lib_network.request.simpleRequestLiveData
import com.ralnenor.module_main.net.ApiService

/**
 * The annotation declares page 0 as the default page and 20 items as the default page size.
 */
@ListViewModelConfiguration(defaultPageNumber = 0, defaultPageSize = 20)
class DemoListViewModel(application: Application) : BaseListViewModel<ClueModel>(application) {

    var clueApi: ApiService = NewRetrofitHelper.getService(ApiService::class.java)
    var netData: MediatorLiveData<ResultData<AppListResult<ClueModel>>> = MediatorLiveData()

    override fun load(vararg params: Any?) {
        viewModelScope.simpleRequestData<AppListResult<ClueModel>>({
            api {
                // The map sends type "0", the current page and size, an empty title and descending
                // sort.
                clueApi.getClueList(mutableMapOf("type" to "0", "page" to pageNumber, "size" to pageSize, "title" to "", "sort" to "desc"))
            }
        }) { result ->
            // Forward each emitted request state to the list callbacks
            when (result.requestStatus) {
                // If the body or returnData is missing, null reaches onLoadListSuccess.
                RequestStatus.SUCCESS -> onLoadListSuccess(result.data?.returnData)
                // If the error is absent, both the code and the message are passed as null.
                RequestStatus.ERROR -> onLoadError(result.error?.errCode, result.error?.errorMsg)
                else -> {}
            }
        }
    }

    fun liveDataTest() {
        // Each call starts a new request and attaches its LiveData to netData.
        netData.addSource(viewModelScope.simpleRequestLiveData<AppListResult<ClueModel>> {
            api {
                clueApi.getClueList(mutableMapOf("type" to "1", "page" to pageNumber, "size" to pageSize, "title" to "", "sort" to "desc"))
            }
        })
    }
}
