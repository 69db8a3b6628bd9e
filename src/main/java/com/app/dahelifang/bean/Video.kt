/*
 * Immutable record of a video's poster, video path, id and title.
 */
package com.app.dahelifang.bean

data class Video(
    val poster: String,
    val videoPath: String,
    val id: String,
    val title: String
)
