/*
 * Holds the old number, new number and code; invoke() passes them in that order to
 * userApiService().cellPhoneChange and returns its AppResult as is.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.userApiService

/**
 * 提交换绑手机号请求。
 */
internal class CellPhoneChangeRequest(
    private val oldPhoneNumber: String,
    private val phoneNumber: String,
    private val code: String
) {
    suspend operator fun invoke(): AppResult<*> {
        return userApiService().cellPhoneChange(oldPhoneNumber, phoneNumber, code)
    }
}
