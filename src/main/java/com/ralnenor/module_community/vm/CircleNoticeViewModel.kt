/*
 * Submits edited notice text for a circle through the community API and turns the request outcome
 * into UI feedback. Success posts true to postNoticeResult for observers, while an error shows its
 * message in a long toast.
 */
package com.ralnenor.module_community.vm

import com.ralnenor.lib_network.request.simpleRequestData

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_community.model.PostNoticeEntity
import com.ralnenor.module_community.net.communityApiService

class CircleNoticeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Only ever set to true, so observers get no false value when the request fails.
     */
    var postNoticeResult = MutableLiveData<Boolean>()
    fun finishEditNotice(result: String, circleId: String) {
        simpleRequestData<Any>(
            {
                api {
                    // The circle id is sent both as a separate argument and inside the entity
                    // body.
                    communityApiService().postNotice(
                        circleId,
                        PostNoticeEntity(circleId, result)
                    )
                }
            }
        ) {
            // Any status other than SUCCESS or ERROR is ignored.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // postValue rather than setValue, so this is safe to call off the main thread.
                postNoticeResult.postValue(true)
            } else if (it.requestStatus == RequestStatus.ERROR) {
                ToastUtils.showLong(it.error?.errorMsg)
            }
        }
    }
}
