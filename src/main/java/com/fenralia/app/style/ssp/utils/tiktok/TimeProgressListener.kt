package com.fenralia.app.style.ssp.utils.tiktok

/**
 * Desc : 播放进度动态看视频监听
 */
interface TimeProgressListener {
    /**
     * @param duration 进度时间
     */
    fun onTimeProgress(duration: Int,position:Int)
}
