package com.ralnenor.module_main.model

/**
 * What a live shows (LiveModel.live_video_image): a video, or pictures and text.
 */
enum class LiveDetailType(val value: Int) {
    LIVING_VIDEO(1),
    LIVING_IMAGE(2)
}
