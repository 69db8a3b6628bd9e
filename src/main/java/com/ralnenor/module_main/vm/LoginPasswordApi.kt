package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

/**
 * 登录
 *
 */
internal suspend fun loginPasswordApi(phoneNumber: String, password: String) =
    userApiService().passwordLogin(phoneNumber, password)
