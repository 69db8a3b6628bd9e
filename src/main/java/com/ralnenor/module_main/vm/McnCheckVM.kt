/*
 * Fetches the MCN invite detail through a coroutine request and reports the result to the caller
 * through success or failure callbacks.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.RequestStatus
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.McnStatusModel
import com.ralnenor.module_main.net.myApiService

/**
 *desc: 检查mcn邀请审核情况
 */
class McnCheckVM(application: Application) : BaseViewModel(application) {

    //获取邀请明细
    fun getInviteDetail(
        onSuccess: (McnStatusModel?) -> Unit,
        onFail: (String) -> Unit,
    ) {
        // Runs in viewModelScope, so the request is cancelled when this view model is cleared.
        viewModelScope.simpleRequestData<McnStatusModel>({
            api { myApiService().getInviteDetail() }
        }) {
            // Statuses other than SUCCESS or ERROR call neither callback; success data may be
            // null, and a missing error message becomes an empty string.
            if (it.requestStatus == RequestStatus.SUCCESS) onSuccess(it.data)
            else if (it.requestStatus == RequestStatus.ERROR) onFail(it.error?.errorMsg ?: "")
        }
    }

}
