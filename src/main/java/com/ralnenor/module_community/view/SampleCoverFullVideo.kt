package com.ralnenor.module_community.view

import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video of a community post, with a cover picture, that can go full screen.
 */
class SampleCoverFullVideo(context: Context, attributeSet: AttributeSet?) : StandardGSYVideoPlayer(context, attributeSet)
