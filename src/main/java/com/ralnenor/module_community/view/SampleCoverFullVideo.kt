package com.ralnenor.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ralnenor.lib_base.ext.load
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video of a community post, with a cover picture, that can go full screen.
 */
class SampleCoverFullVideo(context: Context, attributeSet: AttributeSet?) : StandardGSYVideoPlayer(context, attributeSet) {

    /** The cover picture shown until the video plays. */
    fun loadCoverImage(url: String) {
        val cover = thumbImageView as? ImageView ?: ImageView(context).also { thumbImageView = it }
        cover.load(url)
    }

    fun startWindowFullscreen2(context: Context, actionBar: Boolean, statusBar: Boolean) =
        startWindowFullscreen(context, actionBar, statusBar)
}
