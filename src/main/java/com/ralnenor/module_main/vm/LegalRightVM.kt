/*
 * Fetches a CreationRightModel through the shared simpleRequestData helper and passes the result
 * to a callback supplied by the caller.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.CreationRightModel
import com.ralnenor.module_main.net.apiService

class LegalRightVM(application: Application) : BaseViewModel(application) {

    fun getRewardAuth(onSuccess: (CreationRightModel) -> Unit) {
        simpleRequestData<CreationRightModel>({
            api { apiService().getCreationRights() }
        }) {
            // onSuccess fires only when the status is SUCCESS and data is non-null, so the caller
            // hears nothing on failure or empty data.
            if (it.requestStatus == RequestStatus.SUCCESS) it.data?.let(onSuccess)
        }
    }
}
