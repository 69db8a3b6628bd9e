/*
 * Receives the read-aloud player's broadcasts and routes each one by its action to the handler's
 * matching method.
 */
package com.ralnenor.module_main.widget.readnews.broadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Hands the read-aloud player's broadcasts ("AudioVod_UpdateTime", "AudioVodComplete",
 * "toggle_vod_audio") to its handler.
 */
class AudioVodBroadcast : BroadcastReceiver() {
    interface AudioVodBroad {
        fun updateCurrentTime(intent: Intent?)
        fun audioComplete(intent: Intent?)
        fun togglePauseAudio(intent: Intent?)
        fun seekComplete()
    }

    var isRegits = false
    /**
     * May be null or replaced at any time; intents that arrive while it is null, and any other
     * action, are dropped.
     */
    var audioLiveBroadHanlder: AudioVodBroad? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        when (intent?.action) {
            "AudioVod_UpdateTime" -> audioLiveBroadHanlder?.updateCurrentTime(intent)
            "AudioVodComplete" -> audioLiveBroadHanlder?.audioComplete(intent)
            "toggle_vod_audio" -> audioLiveBroadHanlder?.togglePauseAudio(intent)
        }
    }
}
