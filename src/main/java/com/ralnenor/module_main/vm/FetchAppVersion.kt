/*
 * Asks the view model's apiService for the app version, passing the argument "1".
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.AppVersionModel

suspend fun fetchAppVersion(model: MainViewModel): AppResult<AppVersionModel> {
    return model.apiService.getAppVersion("1")
}
