/*
 * Fetches and deletes the user's bank cards through apiService via simpleRequestData, turning each
 * response status into caller callbacks, and for the list fetch also into the base view model's
 * load-state calls.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.MyBankInfoModel
import com.ralnenor.module_main.net.apiService

class MyBankListVM(application: Application) : BaseViewModel(application) {

    /**
     * 获取我的银行卡列表
     *
     * @param success Function1<List<MyBankInfoModel>?, Unit>
     * @param fail Function1<String, Unit>
     */
    fun getMyBankList(
        success: ((List<MyBankInfoModel>?) -> Unit),
        fail: ((message: String) -> Unit)
    ) {
        // Called before the request is issued; the handler below then reports empty, success or
        // error.
        requestData()
        simpleRequestData<List<MyBankInfoModel>>({
            api { apiService().getMyBankList() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // A null list and an empty list both count as empty, and success still
                    // receives it.data, which may be null.
                    if (it.data.isNullOrEmpty()) onLoadEmpty() else onLoadSuccess()
                    success(it.data)
                }
                RequestStatus.ERROR -> {
                    onLoadError(it.error?.errCode, it.error?.errorMsg)
                    // When errorMsg is null, fail gets the fixed fallback message instead.
                    fail(it.error?.errorMsg ?: "获取失败")
                }
                else -> {
                }
            }
        }
    }

    /**
     * 删除我的银行卡
     *
     * @param id Int?
     * @param success Function0<Unit>
     * @param fail Function1<String, Unit>
     */
    fun deleteMyBank(
        id: Int?,
        success: (() -> Unit),
        fail: ((message: String) -> Unit)
    ) {
        // A null id sends no request and calls neither callback.
        id?.let {
            // No load-state calls are made here; only the callbacks report the outcome, and
            // statuses other than success or error are ignored.
            simpleRequestData<Any>({
                api { apiService().deleteMyBank(id) }
            }) {
                when (it.requestStatus) {
                    RequestStatus.SUCCESS -> success()
                    RequestStatus.ERROR -> fail(it.error?.errorMsg ?: "删除失败")
                    else -> {
                    }
                }
            }
        }
    }
}
