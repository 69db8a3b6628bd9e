package com.ralnenor.module_main.widget.video

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * 列表里带封面的视频播放器；全屏按钮经 orienUtils 随之转屏
 */
class LiveCoverRadiusVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    val orienUtils: OrientationUtils by lazy { OrientationUtils(context as Activity, this) }

    /** The cover over the video; a tap on it starts the video. */
    val thumbView: View get() = thumbImageView ?: this

    fun startPlay() = startPlayLogic()
}
