/*
 * Requests the profession list through userApiService and hands a successful, non-null list to the
 * caller's callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.ProfessionModel
import com.ralnenor.module_main.net.userApiService

/**
 * 个人实名认证
 */
class PersonalIdentifyVM(application: Application) : DDEachIdentificationViewModel(application) {
    fun getProfessionList(onSuccess: (List<ProfessionModel>) -> Unit) {
        simpleRequestData<List<ProfessionModel>>({
            api { userApiService().getProfessionList() }
        }) {
            // Only SUCCESS leads to onSuccess; ERROR and any other status end without calling it.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // A SUCCESS whose data is null also skips onSuccess.
                it.data?.let { data -> onSuccess.invoke(data) }
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // errors are not passed on to the caller
            }
        }
    }
}
