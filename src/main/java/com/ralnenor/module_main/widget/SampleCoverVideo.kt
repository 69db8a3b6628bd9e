package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video player of a preview and a live item, with a cover picture before it plays.
 */
class SampleCoverVideo(context: Context, attributeSet: AttributeSet?) : StandardGSYVideoPlayer(context, attributeSet)
