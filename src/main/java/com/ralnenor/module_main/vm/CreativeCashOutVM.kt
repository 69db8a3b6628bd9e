/*
 * Fetches the data a cash-out screen needs: the wallet balance, the user's bank list, tax details
 * for an amount, and whether a withdrawal is allowed. Each method starts a request through
 * simpleRequestData, with an api block that calls apiService, and then maps the result's
 * requestStatus onto the caller's callbacks. Any other status is silently dropped. No state is
 * kept between calls, so the methods need no particular order.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.CashOutBalanceTaxationModel
import com.ralnenor.module_main.model.MyBankInfoModel
import com.ralnenor.module_main.model.WalletBalanceModel
import com.ralnenor.module_main.net.apiService

class CreativeCashOutVM(application: Application) : BaseViewModel(application) {

    /**
     * Only SUCCESS reaches the caller; on error nothing is reported, so the callback may never
     * run.
     */
    fun getBalance(onSuccess: (data: WalletBalanceModel?) -> Unit) {
        simpleRequestData<WalletBalanceModel>({
            api { apiService().getWalletBalance() }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess(result.data)
                }
                else -> {
                }
            }
        }
    }

    fun getBankList(onSuccess: (data: MutableList<MyBankInfoModel>?) -> Unit, onError: (String?) -> Unit) {
        simpleRequestData<List<MyBankInfoModel>>({
            api { apiService().getMyBankList() }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // Copies the returned list into a new mutable list for the caller; null data
                    // stays null.
                    onSuccess(result.data?.toMutableList())
                }
                RequestStatus.ERROR -> {
                    onError(result.error?.errorMsg)
                }
                else -> {
                }
            }
        }
    }

    fun getTaxationInfo(
        money: String,
        onSuccess: (data: CashOutBalanceTaxationModel?) -> Unit,
        onError: (String?) -> Unit
    ) {
        simpleRequestData<CashOutBalanceTaxationModel>({
            // The amount is passed to the request as the same string, unparsed.
            api { apiService().getTaxationInfo(money) }
        }) { result ->
            when (result.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess(result.data)
                }
                RequestStatus.ERROR -> {
                    onError(result.error?.errorMsg)
                }
                else -> {

                }
            }
        }
    }

    /**
     * 获取用户是否可以提现
     */
    fun getCashStatus(amount: String, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // Typed as Any because the payload is only checked against false rather than read as a
        // model.
        simpleRequestData<Any>({
            api { apiService().getCashStatusWithAmount(amount) }
        }) { result ->
            when (result.requestStatus) {
                // On success, a false Boolean in result.data means withdrawal is not allowed.
                RequestStatus.SUCCESS -> {
                    // Only a literal false fails; null, true or any other payload counts as
                    // allowed.
                    if (result.data == false) onFail("当前不可提现") else onSuccess()
                }
                RequestStatus.ERROR -> {
                    // The fixed fallback message ensures onFail always receives a non-null string.
                    onFail(result.error?.errorMsg ?: "获取是否可提现状态失败")
                }
                else -> {
                }
            }
        }
    }

}
