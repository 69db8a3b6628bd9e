/*
 * Posts device-id fields to the api service and returns its result.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.net.apiService

internal suspend fun postDeviceId(map : Map<String,Any>) : AppResult<*> =
    apiService().setDeviceId(map)
