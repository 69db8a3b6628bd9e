package com.ralnenor.module_main.model

/**
 * App管理信息(/user/api/appManageInfo)，启动页时长(秒)保存在 SplashManager
 */
data class AppInfoModel(val acm_start_up_img_time: String? = null)
