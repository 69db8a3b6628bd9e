/*
 * Asks the service returned by apiService() for the theme configuration and returns its AppResult
 * unchanged.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.ThemeConfigModel
import com.ralnenor.module_main.net.apiService

//获取主题配置的接口
suspend fun fetchThemeConfig(): AppResult<ThemeConfigModel> {
    return apiService().getThemeConfig()
}
