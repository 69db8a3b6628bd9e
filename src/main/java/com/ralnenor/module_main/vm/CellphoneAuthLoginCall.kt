/*
 * Passes the phone-auth token and carrier to the user API's cellphoneAuthLogin, adding fixed
 * platform and app-id arguments, and returns its AppResult.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.userApiService

internal suspend fun cellphoneAuthLoginCall(
    token: String,
    carrier: String
): AppResult<*> {
    return userApiService().cellphoneAuthLogin(
        token,
        "ANDROID",
        "YOUR_APP_ID",
        carrier
    )
}
