package com.ralnenor.module_main.widget.video

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import com.shuyu.gsyvideoplayer.utils.OrientationUtils
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * The live page's player: it is given the definitions of the video and plays the first one that
 * has an address; a live has no progress bar to seek with.
 */
class SwitchVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    StandardGSYVideoPlayer(context, attrs) {

    val orienUtils: OrientationUtils by lazy { OrientationUtils(context as Activity, this) }

    var definitions: List<SwitchVideoModel> = emptyList()
        private set

    fun setUp(urls: List<SwitchVideoModel>, cacheWithPlay: Boolean, title: String): Boolean {
        definitions = urls
        val url = urls.firstOrNull { !it.url.isNullOrEmpty() }?.url ?: return false
        return setUpLazy(url, cacheWithPlay, null, null, title)
    }

    fun setBottomSeekBarGone() {
    }
}
