/*
 * Requests a cash-out SMS code, and submits a cash-out with that code, an amount and a bank card,
 * turning each network result into either a success or a failure callback.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.model.CashOutResultModel
import com.ralnenor.module_main.net.apiService

/**
 *
 * 提现码
 */
class CashOutCodeViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 验证码
     */
    fun sendMsg(onSuccess: () -> Unit, onFail: (String) -> Unit){

        simpleRequestData<Any>({
            api {
                apiService().getCrashSmsCode()
            }
        }) {
            // Only SUCCESS and ERROR reach a callback, and any other status falls to the empty
            // branch without calling either one.
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    onSuccess()
                }
                RequestStatus.ERROR -> {
                    // The server's error message is passed on when present, and the fixed fallback
                    // text is used when it is absent.
                    onFail(it.error?.errorMsg ?: "发送失败")
                }
                else -> {
                }
            }
        }
    }

    /**
     * 提现
     */
    fun crash(captcha: String, withdraw_amount: String, user_bankcard: String, onSuccess: (CashOutResultModel) -> Unit, onFail: (String) -> Unit) {

        simpleRequestData<CashOutResultModel>({
            api {
                apiService().createCrash(captcha, withdraw_amount, user_bankcard)
            }
        }) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                    // A SUCCESS result with null data calls neither callback, so the caller hears
                    // nothing back.
                    it.data?.let { it1 ->
                        onSuccess(it1)
                    }
                }
                RequestStatus.ERROR -> {
                    // Same fallback rule as sendMsg, with different default text.
                    onFail(it.error?.errorMsg ?: "验证失败")
                }
                else -> {
                }
            }
        }
    }

}
