/*
 * The two live-entry kinds; type holds each one's integer code.
 */
package com.ralnenor.module_main.model

/**
 * 图文直播条目的类型（lit_type）：图文、视频
 */
enum class LiveVideoType(val type: Int) {
    ImageAndText(1),
    VideoText(2)
}
