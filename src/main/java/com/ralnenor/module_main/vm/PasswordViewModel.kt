/*
 * Sends a password-setting request and reports the result to the caller through a success callback
 * or a failure message.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.request.simpleRequestData
import android.app.Application
import com.ralnenor.lib_base.viewmodel.BaseViewModel
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.net.userApiService

class PasswordViewModel(application: Application)  :
    BaseViewModel(application) {
    /**
     *  设置密码
     */
    fun setPassword(password: String, againPassword: String, success: () -> Unit, fail: (String) -> Unit) {
        simpleRequestData<Any>({
            api {
                // Both entries are passed unchanged, with no local check that they match.
                userApiService().pwdSet(
                    password,
                    againPassword
                )
            }
        }) { it ->
            // Called for every state of the request (cache, start, result, complete)
            if (it.requestStatus == RequestStatus.SUCCESS) {
                // Other states fall through without invoking either callback.
                success()
            } else if (it.requestStatus == RequestStatus.ERROR) {
                // When the error or its message is null, the fixed fallback text is passed
                // instead.
                fail(it.error?.errorMsg ?: "设置密码失败")
            }
        }
    }

}
