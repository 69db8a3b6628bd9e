/*
 * Runs four identity-certification network requests through simpleRequestData and turns each
 * result's RequestStatus into caller callbacks. Each method passes an api block to the request,
 * then branches on the status: SUCCESS signals the caller, ERROR reports a message, and any other
 * status is ignored. The methods share no state, so they can be called in any order.
 */
package com.ralnenor.module_main.vm

import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.AppException
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.model.DDIdentifyModel
import com.ralnenor.module_main.model.MediaListModel
import com.ralnenor.module_main.net.userApiService
import me.shouheng.utils.ktx.toast

open class DDEachIdentificationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 提交认证信息
     */
    fun postCertInfo(map: Map<String, Any>, onSuccess: () -> Unit, onError: (AppException) -> Unit) {
        simpleRequestData<Any>({
            api { userApiService().postCertInfo(map) }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess.invoke()
                // If the status is ERROR but error is null, onError is never called, so the caller
                // gets no response at all.
                RequestStatus.ERROR -> it.error?.let { error -> onError.invoke(error) }
                else -> {}
            }
        }
    }

    /**
     * 获取用户身份认证信息
     */
    fun getUserCertification(onSuccess: (DDIdentifyModel) -> Unit, onFail: (msg: String) -> Unit) {
        simpleRequestData<DDIdentifyModel>({
            api { userApiService().getUserCertification() }
        }) {
            when (it.requestStatus) {
                // A SUCCESS with null data calls neither callback.
                RequestStatus.SUCCESS -> it.data?.let { data -> onSuccess.invoke(data) }
                // The fixed message is used when error is null or its errorMsg is null.
                RequestStatus.ERROR -> onFail.invoke(it.error?.errorMsg ?: "获取用户身份认证信息失败")
                else -> {}
            }
        }
    }

    /**
     * 重置身份认证状态
     */
    fun resetCertification(onSuccess: () -> Unit) {
        simpleRequestData<Any>({
            api { resetCertificationApi() }
        }) {
            // Only SUCCESS is handled here, so a failed reset gives the caller no callback.
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onSuccess.invoke()
            }
        }
    }

    /**
     * 获取媒体类型列表，失败时提示错误信息
     */
    fun getMediaType(onSuccess: (List<MediaListModel>) -> Unit) {
        simpleRequestData<List<MediaListModel>>({
            api { userApiService().getMediaList() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> it.data?.let { data -> onSuccess.invoke(data) }
                // Errors go straight to a toast instead of a callback. A SUCCESS with null data
                // does nothing.
                RequestStatus.ERROR -> toast(it.error?.errorMsg ?: "获取认证信息失败")
                else -> {}
            }
        }
    }
}
