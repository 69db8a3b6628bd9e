package com.ralnenor.module_main.model

/**
 * 存放媒体资源，视频和图片
 */
data class LeaderMediaModel(var coverUrl: String, var videoUrl: String, var imgUrl: String)
