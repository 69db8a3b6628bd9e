/*
 * Fetches hot-report classifications from the network API and passes successful results to caller
 * callbacks. Both overloads share one flow: simpleRequestData runs the api block, then the result
 * lambda branches on requestStatus. Other statuses, such as loading, do nothing.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.HotReportClassifyModel
import com.ralnenor.module_main.model.HotReportClassifyWithTitleModel
import com.ralnenor.module_main.net.apiService
import me.shouheng.utils.ktx.toast

class HotReportVM(app: Application) : BaseViewModel(app) {

    /**
     * Queries classifications under the given fatherId and returns a single model that carries a
     * title.
     */
    fun loadClassify(fatherId : String, onSuccess: (HotReportClassifyWithTitleModel) -> Unit){
        simpleRequestData<HotReportClassifyWithTitleModel>({
            api { apiService().getMessageClassifyByParam(fatherId) }
        }) { result ->
            when (result.requestStatus) {
                // If SUCCESS arrives with null data, onSuccess is skipped and nothing else
                // happens.
                RequestStatus.SUCCESS -> result.data?.let { onSuccess(it) }
                RequestStatus.ERROR -> {
                    // The toast appears only when an error message exists, but onLoadError runs
                    // even with null code and message.
                    result.error?.errorMsg?.let { toast(it) }
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {}
            }
        }
    }


    /**
     * Takes no parent id and returns a plain list of classifications, with the same success and
     * error handling.
     */
    fun loadClassify(onSuccess: (List<HotReportClassifyModel>) -> Unit){
        simpleRequestData<List<HotReportClassifyModel>>({
            api { apiService().getMessageClassify() }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> result.data?.let { onSuccess(it) }
                RequestStatus.ERROR -> {
                    result.error?.errorMsg?.let { toast(it) }
                    onLoadError(result.error?.errCode, result.error?.errorMsg)
                }
                else -> {}
            }
        }
    }
}
