/*
 * Holds one image-and-text entry of a live session as read-only values; lit_image_path is a
 * mutable ArrayList and lit_video_path is untyped.
 */
package com.ralnenor.module_main.model

data class LiveImageAndTextLiveModel(
    val lit_content: String,
    val lit_create_time: String,
    val lit_id: Int,
    val lit_image_path: ArrayList<String>,
    val lit_is_top: Int,
    val lit_live_id: Int,
    val lit_title: String,
    val lit_type: Int,
    val lit_video_path: List<Any>,
    val start_day: String,
    val start_time: String
)
