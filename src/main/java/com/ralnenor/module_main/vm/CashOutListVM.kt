/*
 * Loads the cash-out list through the shared request helper and hands the outcome to caller
 * callbacks, passing the possibly null list on success and an error message, with a fixed
 * fallback, on failure.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_main.model.CashOutResultModel
import com.ralnenor.module_main.net.apiService

class CashOutListVM(application: Application) : BaseViewModel(application) {

    fun getCashOutList(
        onSuccess: (List<CashOutResultModel>?) -> Unit,
        onError: (String) -> Unit
    ) {
        simpleRequestData<List<CashOutResultModel>>(
            {
                api { apiService().getCashOutList() }
            }
        ) {
            // Only SUCCESS and ERROR statuses trigger a callback; any other status calls neither.
            if (it.requestStatus == RequestStatus.SUCCESS) onSuccess(it.data)
            else if (it.requestStatus == RequestStatus.ERROR) onError(it.error?.errorMsg ?: "获取提现列表失败")
        }
    }
}
