package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.ralnenor.lib_base.ext.load
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The video player of a preview and a live item, with a cover picture before it plays.
 */
class SampleCoverVideo(context: Context, attributeSet: AttributeSet?) : StandardGSYVideoPlayer(context, attributeSet) {

    /** The cover picture shown until the video plays. */
    fun loadCoverImage(url: String) {
        val cover = thumbImageView as? ImageView ?: ImageView(context).also { thumbImageView = it }
        cover.load(url)
    }
}
