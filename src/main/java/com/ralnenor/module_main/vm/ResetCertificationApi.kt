/*
 * Sends a reset-certification request through the user API service, passing type 2 and the current
 * user's u_id.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.manager.getUserInfo
import com.ralnenor.module_main.net.userApiService

suspend fun resetCertificationApi() =
    userApiService().resetUserCert(
        mutableMapOf<String, Any>().apply {
            this["type"] = 2
            this["u_id"] = getUserInfo().u_id
        },
    )
