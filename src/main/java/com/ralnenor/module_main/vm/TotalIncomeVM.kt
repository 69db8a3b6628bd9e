/*
 * Loads wallet balance, checks whether withdrawal is allowed and fetches the user's bank cards for
 * the income screen. Each method wraps one apiService call in simpleRequestData and sends the
 * result to caller callbacks based on RequestStatus. Statuses other than SUCCESS and ERROR are
 * ignored everywhere. The methods share no state and can be called in any order.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.MyBankInfoModel
import com.ralnenor.module_main.model.WalletBalanceModel
import com.ralnenor.module_main.net.apiService

class TotalIncomeVM(application: Application) : BaseViewModel(application) {

    /**
     * Only SUCCESS reaches the caller, possibly with null data; on ERROR nothing is reported, so
     * onSuccess may never run.
     */
    fun getBalance(onSuccess: (WalletBalanceModel?) -> Unit){
        simpleRequestData<WalletBalanceModel>({
            api { apiService().getWalletBalance() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess(it.data)
                RequestStatus.ERROR -> {
                }
                else -> {
                }
            }
        }
    }

    fun getCashStatus(onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // Typed as Any: on success, a false Boolean in the data means withdrawal is not allowed.
        simpleRequestData<Any>({
            api { apiService().getCashStatus() }
        }) {
            when (it.requestStatus) {
                // Only a literal false fails, so a null or true payload both count as allowed.
                RequestStatus.SUCCESS -> if (it.data == false) onFail("当前不可提现") else onSuccess()
                // Fall back to a generic message when the error carries none
                RequestStatus.ERROR -> onFail(it.error?.errorMsg ?: "获取是否可提现状态失败")
                else -> {
                }
            }
        }
    }

    fun getBankList(onSuccess: (List<MyBankInfoModel>?) -> Unit, onError: (String?) -> Unit){
        simpleRequestData<List<MyBankInfoModel>>({
            api { apiService().getMyBankList() }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> onSuccess(it.data)
                // Unlike getCashStatus, no default text is supplied, so onError can receive null.
                RequestStatus.ERROR -> onError(it.error?.errorMsg)
                else -> {
                }
            }
        }
    }

}
