package com.ralnenor.module_main.model

/**
 * 实时刷新观看人数 和 直播当前状态
 */
data class WatchNumAndLiveStatusEntity(
    val live_status: Int,
    val live_watch_num: Int,
    val live_disconnect:Int,
    val subscribe_num:Int
)
