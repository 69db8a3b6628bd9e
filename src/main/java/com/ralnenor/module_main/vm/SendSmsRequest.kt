package com.ralnenor.module_main.vm

import com.ralnenor.module_main.net.userApiService

/**
 *@Description : 一些简单的网络请求逻辑
 **/

internal suspend fun sendSmsRequest(
    phoneNumber: String,
) = userApiService().sendSms(phoneNumber)
