package com.ralnenor.module_main.model

import java.io.Serializable

/**
 * 存放媒体资源，视频和图片
 */
data class LeaderMsgMediaModel(
    //uri路径
    var path: String,
    var type: Int,
    //视频封面
    var coverUrl: String? = null,
    //视频的播放时长
    var duration: Long? = 0,
    var isNetRes: Boolean = false
) : Serializable
