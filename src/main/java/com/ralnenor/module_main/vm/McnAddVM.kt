/*
 * Submits invitation info to the server, either as a new entry or as an edit, and reports the
 * outcome through callbacks the caller supplies. Both methods go through simpleRequestData with
 * the same handling and differ only in which myApiService call they make. The parsed
 * McnStatusModel is never passed on to the caller.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.module_main.model.McnStatusModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.net.myApiService

class McnAddVM(application: Application) : BaseViewModel(application) {


    fun commit(inviteInfo:String, onSuccess: () -> Unit, onFail: (msg: String) -> Unit) {
        simpleRequestData<McnStatusModel>({
            api { myApiService().inviteCommit(inviteInfo) }
        }) {
            // Called for every request stage; only success and error are reported
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess()
                }
                RequestStatus.ERROR -> {
                    // If the error or its errorMsg is null, the caller receives the fixed fallback
                    // string instead.
                    onFail(it.error?.errorMsg ?: "提交失败")
                }
                else -> {
                }
            }
        }
    }

    fun editCommit(inviteInfo:String, onSuccess: () -> Unit, onFail: (msg: String) -> Unit) {
        simpleRequestData<McnStatusModel>({
            // Same flow as commit, but routed to editInvite, so the success and failure callbacks
            // behave the same way.
            api { myApiService().editInvite(inviteInfo) }
        }) {
            // Called for every request stage; only success and error are reported
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess()
                }
                RequestStatus.ERROR -> {
                    onFail(it.error?.errorMsg ?: "提交失败")
                }
                else -> {
                }
            }
        }
    }


}
