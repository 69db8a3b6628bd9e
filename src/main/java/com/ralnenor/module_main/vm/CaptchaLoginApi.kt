/*
 * Holds a phone number and code; invoking it sends the captcha login call.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

internal class CaptchaLoginApi(private val phoneNumber: String, private val code: String) {
    suspend operator fun invoke() = userApiService().captchaLogin(phoneNumber, code)
}
