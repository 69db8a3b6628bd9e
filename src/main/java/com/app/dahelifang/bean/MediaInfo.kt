/*
 * Holds one media item's id, title, type, poster, duration text, a list of Format entries and a
 * VideoInfo.
 */
package com.app.dahelifang.bean

data class MediaInfo(
    val duration: String,
    val formats: List<Format>,
    val poster: String,
    val title: String,
    val type: String,
    val videoInfo: VideoInfo,
    val videoId: String
)
