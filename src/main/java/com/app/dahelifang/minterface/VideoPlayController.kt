/*
 * Declares playback controls a view can drive: a source set from a string array, a cover URL, a
 * state callback, and play, pause, stop, destroy and audio calls.
 */
package com.app.dahelifang.minterface

import com.app.dahelifang.util.CodeSnippet

interface VideoPlayController { //播放中控
    fun setSource(pms: Array<String>) //url 和 自动播放参数
    fun setCover(url: String) //封面
    fun setStateChange(code: CodeSnippet) //播放状态回调

    fun mPlay()
    fun mSetAutoPlay(auto: Boolean) //暂停或播放
    fun isPlay(): Boolean
    fun url(url: String)
    fun setAudio(size: Int)
    fun pause()
    fun stop()
    fun destroy()
}
