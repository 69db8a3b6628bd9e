/*
 * Backs a personal page by running two network requests through simpleRequestData and posting
 * their results to two LiveData fields for observers. The follow request and the profile request
 * share no state.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService

class PersonalPageViewModel(application: Application) : BaseViewModel(application) {

    val userLiveData = MutableLiveData<UserInfoModel>()
    /**
     * On success, first is true only when type is 1, paired with an empty message; on error, first
     * is null and second holds the error message.
     */
    val isFollowLiveData = MutableLiveData<Pair<Boolean?, String?>>()

    /**
     * 动态 点同步关注
     */
    fun updateFollow(target_id: Int, type: Int) {
        simpleRequestData<Any>({
            api {
                apiService().attentionOperate(
                    mutableMapOf(
                        "target_id" to target_id,
                        "type" to type
                    )
                )
            }
        }) {
            // Statuses other than SUCCESS and ERROR post nothing.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                isFollowLiveData.postValue(Pair(type == 1, ""))
            } else if (it.requestStatus == RequestStatus.ERROR) {
                isFollowLiveData.postValue(
                    Pair(
                        null,
                        it.error?.errorMsg
                    )
                )
            }
        }
    }

    fun loadPersonalInfo(target_id: Int) {
        simpleRequestData<UserInfoModel>({
            api {
                // This request sends the key "target", whereas updateFollow sends "target_id".
                apiService().getPersonalInfo(
                    mutableMapOf(
                        "target" to target_id
                    )
                )
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Null data and errors post nothing, so observers keep the previous user.
                it.data?.let { data ->
                    userLiveData.postValue(data)
                }
            }
        }
    }


}
