package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult

/**
 * Always requests with the fixed argument "1".
 */
suspend fun fetchAppVersion(model: MainViewModel): AppResult {
    return model.apiService.getAppVersion("1")
}
