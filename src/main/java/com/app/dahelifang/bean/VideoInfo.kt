/*
 * Holds a video's height and width, both as strings rather than numbers.
 */
package com.app.dahelifang.bean

data class VideoInfo(
    val videoHeigth: String,
    val videoWidth: String
)
