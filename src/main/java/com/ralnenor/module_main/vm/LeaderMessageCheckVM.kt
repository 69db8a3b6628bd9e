/*
 * Sends a leader message built from a LeaderWriteMessageModel and an optional resource string to
 * the API, then reports the outcome through two caller callbacks. The request and its status
 * handling both run through simpleRequestData.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import android.text.TextUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.LeaderWriteMessageModel
import com.ralnenor.module_main.net.myApiService

class LeaderMessageCheckVM(application: Application) : BaseViewModel(application) {

    /**
     * fieldId, classifyId, content and leaderId must be non-null, because !! throws
     * NullPointerException while the request map is built. A null title is sent as the text
     * "null", since it goes through toString().
     */
    fun uploadInfo(
        writeMessageModel: LeaderWriteMessageModel,
        json: String?,
        onSuccess: (Boolean) -> Unit,
        onError: (String?) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                // "resource_url" is only sent when an uploaded resource path is present
                if (TextUtils.isEmpty(json)) {
                    myApiService().uploadLeaderWriteMsgInfo(
                        mutableMapOf(
                            "title" to writeMessageModel.title.toString(),
                            "field_id" to writeMessageModel.fieldId!!,
                            "classify_id" to writeMessageModel.classifyId!!,
                            "content" to writeMessageModel.content!!,
                            "leader_id" to writeMessageModel.leaderId!!,
                            "user_name" to writeMessageModel.userName,
                            "user_phone" to writeMessageModel.userPhone
                        )
                    )
                } else {
                    // json is non-empty on this branch, so json!! cannot throw.
                    myApiService().uploadLeaderWriteMsgInfo(
                        mutableMapOf(
                            "title" to writeMessageModel.title.toString(),
                            "field_id" to writeMessageModel.fieldId!!,
                            "classify_id" to writeMessageModel.classifyId!!,
                            "content" to writeMessageModel.content!!,
                            "resource_url" to json!!,
                            "leader_id" to writeMessageModel.leaderId!!,
                            "user_name" to writeMessageModel.userName,
                            "user_phone" to writeMessageModel.userPhone
                        )
                    )
                }

            }
        }) {
            // Only SUCCESS and ERROR reach a callback; for any other status neither callback
            // fires.
            when (it.requestStatus) {
                // onSuccess always receives true.
                RequestStatus.SUCCESS -> onSuccess(true)
                // If error or its errorMsg is null, onError receives null.
                RequestStatus.ERROR -> onError(it.error?.errorMsg)
                else -> {
                }
            }
        }
    }
}
