/*
 * Exposes the user-certification call of userApiService as a suspending top-level function.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

public suspend fun getUserCertificationApi() =
    userApiService().getUserCertification()
