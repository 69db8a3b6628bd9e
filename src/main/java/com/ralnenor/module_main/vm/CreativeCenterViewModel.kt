/*
 * Runs three network requests for a creative-center screen, each through simpleRequestData with an
 * apiService call and a result handler. User info and follow results are published via LiveData
 * postValue, while center data goes to a caller-supplied callback. Only SUCCESS, plus ERROR for
 * follow, produces output; other statuses are ignored.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.model.CreativeCenterDataModel
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService

class CreativeCenterViewModel(application: Application) : BaseViewModel(application) {


    val userLiveData = MutableLiveData<UserInfoModel>()
    /**
     * First is true when type was 1, false for other types, null on error; second is empty on
     * success or holds the error message.
     */
    val isFollowLiveData = MutableLiveData<Pair<Boolean?, String?>>()


    /**
     * 获取用户基本信息
     */
    fun loadUserInfo() {
        simpleRequestData<UserInfoModel>({
            api { apiService().getUserInfo() }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                it.data?.let { data ->
                    updateUserInfo(data)
                    userLiveData.postValue(data)
                }
            }
        }
    }

    /**
     * 获取创作中心数据
     */
    fun getCreativeCenterData(onSuccess: (model: CreativeCenterDataModel?) -> Unit) {
        simpleRequestData<CreativeCenterDataModel>({
            api { apiService().getCreativeCenterData() }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Data may be null even on success, so the callback must handle null.
                onSuccess.invoke(it.data)
            }
        }
    }

    /**
     * 关注用户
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
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Example: type 1 posts (true, ""), type 0 posts (false, "").
                isFollowLiveData.postValue((type == 1) to "")
            } else if (it.requestStatus == RequestStatus.ERROR) {
                isFollowLiveData.postValue(null to it.error?.errorMsg)
            }
        }
    }


}
