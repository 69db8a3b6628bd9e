/*
 * Passes the old phone number and code to verifyCaptcha and returns its untyped result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

private suspend fun verifyCaptchaCall(oldPhoneNumber: String, code: String): Any? {
    return userApiService().verifyCaptcha(oldPhoneNumber, code)
}
