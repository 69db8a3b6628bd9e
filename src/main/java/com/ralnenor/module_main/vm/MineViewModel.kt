/*
 * Holds the current user's profile for the mine and personal pages, and changes the header
 * background. On success, both methods first write the new data back with updateUserInfo and only
 * then notify the page, so the stored user matches what the page shows.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.manager.updateUserInfo
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService

/**
 * "我的"与个人主页：当前用户的信息，更换头部背景
 */
class MineViewModel(application: Application) : BaseViewModel(application) {

    val userLiveData = MutableLiveData<UserInfoModel>()

    /**
     * 已登录时从服务端取用户信息，保存后通知页面
     */
    fun loadUserInfo() {
        // When logged out, no request is made and userLiveData keeps its last value.
        if (!isLogin()) return
        simpleRequestData<UserInfoModel>({ api { apiService().getUserInfo() } }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                result.data?.let {
                    updateUserInfo(it)
                    // postValue lets the update come from any thread; observers see it on the main
                    // thread.
                    userLiveData.postValue(it)
                }
            }
        }
    }

    /**
     * 保存已上传的背景图地址
     */
    fun saveBg(url: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // Only the already uploaded URL is sent, as u_bg_img.
        simpleRequestData<String>({ api { apiService().editUser(mapOf("u_bg_img" to url)) } }) { result ->
            if (result.requestStatus == RequestStatus.SUCCESS) {
                // The stored user is patched locally instead of being reloaded, and this happens
                // before onSuccess, so callers reading getUserInfo see the new URL.
                val user = getUserInfo()
                user.u_bg_img = url
                updateUserInfo(user)
                onSuccess()
            } else if (result.requestStatus == RequestStatus.ERROR) {
                // A missing error message falls back to a fixed edit-failed text.
                onFail(result.error?.errorMsg ?: "修改失败")
            }
        }
    }
}
