package com.ralnenor.module_main.event

/**
 * 定位权限已授予：首页收到后重新定位以更新城市频道
 */
class RequestLocationPermissionEvent
