/*
 * Play tag that HomeShortVideoAdapter passes to every row's video player.
 */
package com.ralnenor.module_main.adapter

val SHORT_VIDEO_TAG = "short_video_play_tag"
