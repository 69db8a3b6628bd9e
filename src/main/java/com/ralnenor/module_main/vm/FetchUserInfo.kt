/*
 * Suspends while the module's API service fetches user info, returning its AppResult as is.
 */
package com.ralnenor.module_main.vm

import com.ralnenor.lib_network.base.AppResult
import com.ralnenor.module_main.model.UserInfoModel
import com.ralnenor.module_main.net.apiService

/**
 * 加载用户信息
 */
internal suspend fun fetchUserInfo(): AppResult<UserInfoModel> {
    return apiService().getUserInfo()
}
