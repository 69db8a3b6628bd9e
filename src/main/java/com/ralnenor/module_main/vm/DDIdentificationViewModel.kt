/*
 * Loads identity-certification data through the user API service and passes the results to caller
 * callbacks while also reporting load state to the base view model. Each method starts its request
 * in viewModelScope, so the request is cancelled when the view model is cleared. Results come back
 * through a status callback that acts only on SUCCESS and ERROR.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.DDIdentifyModel
import com.ralnenor.module_main.model.IdIdentifyModel
import com.ralnenor.module_main.net.userApiService

class DDIdentificationViewModel(application: Application) : BaseViewModel(application) {

    fun getUserCertification(
        u_id :String,
        onSuccess: ((DDIdentifyModel) -> Unit),
        onFail: ((String) -> Unit),
    ) {
        viewModelScope.simpleRequestData<DDIdentifyModel>({
            api {
                userApiService().getUserCertificationById(u_id)
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // If a successful response has null data, onSuccess is skipped, but onLoadSuccess
                // still runs.
                it.data?.let { data -> onSuccess.invoke(data) }
                onLoadSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // The error goes to the base view model first. The caller then gets the server
                // message, or a fixed fallback text when there is none.
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                onFail.invoke(it.error?.errorMsg ?: "获取认证信息失败")
            }
        }
    }

    /**
     * This follows the same flow as getUserCertification, except that the API call takes no user
     * id.
     */
    fun getIdVerifyInfo(
        onSuccess: ((IdIdentifyModel) -> Unit),
        onFail: ((String) -> Unit),
    ) {
        viewModelScope.simpleRequestData<IdIdentifyModel>({
            api {
                userApiService().getIdVerifyInfo()
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                it.data?.let { data -> onSuccess.invoke(data) }
                onLoadSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onLoadError(it.error?.errCode, it.error?.errorMsg)
                onFail.invoke(it.error?.errorMsg ?: "获取认证信息失败")
            }
        }
    }


}
