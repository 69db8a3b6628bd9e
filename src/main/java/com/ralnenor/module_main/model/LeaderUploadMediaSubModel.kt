package com.ralnenor.module_main.model

/**
 * describe : 背景视频
 */
data class LeaderUploadMediaSubModel(
        var coverUrl: String?,
        var videoUrl: String
)
