/*
 * Wraps user-account requests for changing or binding a phone number: sending an SMS code,
 * verifying the current number's code, switching to a new number, and binding a third-party login
 * to a phone. Each method passes an API call to simpleRequestData and turns the returned status
 * into one of the caller's callbacks. A status other than SUCCESS or ERROR triggers neither
 * callback. Only bind reads the response body, storing its token via setUserToken.
 */
package com.ralnenor.module_main.vm

import android.app.Application

import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.lib_network.request.simpleRequestData
import com.ralnenor.module_main.manager.setUserToken
import com.ralnenor.module_main.model.LoginResult
import com.ralnenor.module_main.net.userApiService

class ChangePhoneViewModel(application: Application) : BaseViewModel(application) {
    /**
     * 发验证码
     */
    fun sendMsg(phoneNumber: String, onSuccess: () -> Unit, onFail: (failString: String) -> Unit) {
        // Typed as Any because only the request status is checked and the response body is never
        // read.
        simpleRequestData<Any>({
            api {
                userApiService().sendSms(
                    phoneNumber
                )
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // If the error or its message is null, onFail receives an empty string.
                onFail(it.error?.errorMsg ?: "")
            }
        }
    }

    /**
     * 验证原手机号验证码
     */
    fun verifyOriginCaptcha(
        phoneNumber: String,
        code: String,
        onSuccess: () -> Unit,
        onFail: (failString: String) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                userApiService().verifyCaptcha(
                    phoneNumber, code
                )
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onFail(it.error?.errorMsg ?: "")
            }
        }
    }

    /**
     * 修改手机号
     */
    fun changePhone(
        oldPhoneNumber: String,
        phoneNumber: String,
        code: String,
        onSuccess: () -> Unit,
        onFail: (failString: String) -> Unit
    ) {
        simpleRequestData<Any>({
            api {
                // Arguments go in the order old number, new number, verification code.
                userApiService().cellPhoneChange(
                    oldPhoneNumber, phoneNumber, code
                )
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                onSuccess()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                onFail(it.error?.errorMsg ?: "")
            }
        }
    }

    /**
     * 绑定手机号
     */
    fun bind(
        open_id: String,
        type: String,
        nickname: String,
        avatar: String,
        cellphone: String,
        code: String,
        success: () -> Unit,
        fail: (errorMsg: String) -> Unit
    ) {
        simpleRequestData<LoginResult>({
            api {
                userApiService().bind(open_id, type, nickname, avatar, cellphone, code)
            }
        }) {
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // A null data or token is stored as an empty string. It is stored before success()
                // runs, so the callback already sees the new token.
                setUserToken(it.data?.token ?: "")
                success()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // Unlike the other methods, a missing error message falls back to a fixed text
                // rather than an empty string.
                fail(it.error?.errorMsg ?: "绑定手机号失败")
            }
        }
    }
}
