/*
 * Receives a video's index and vertical offset from page JavaScript and stores the offset, scaled
 * by screen density, in the native overlay's video list. When the last index arrives, it creates
 * the players.
 */
package com.app.dahelifang.ui.activity

import android.util.Log
import com.app.dahelifang.jsinterface.JsCallJava
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util

/**
 * 视频位置回调
 */
class VideoPositionCallback constructor(private val loadCallback: QuestionDetailLoadCallback, private val isVideo: Boolean) : JsCallJava.JsCallback {
    override fun callback(index: Any?, y: Any?) {//返回位置
        // A y value that is not an Int throws ClassCastException.
        y as Int
        Log.i("inde", y.toString())
        loadCallback.activity.webViewReplaceNative?.run{
            // Indices past the list are skipped. For example, y 100 at density 2.5 stores 250.
            if (videos.size > index as Int) {
                val scale: Float = loadCallback.activity.resources.displayMetrics.density
                videos[index].y = (y * scale).toInt()
            }
            // Players are created when the reported index equals the last list position, posted
            // through awaitUpdateUi.
            if (index == videos.size - 1) {
                Util.awaitUpdateUi(0, object : CodeSnippet {
                    override fun code(obj: Any?) {
                        // The second flag is true only when isVideo is set and there is
                        // exactly one video.
                        loadCallback.activity.webViewReplaceNative?.createPlay(isVideo, isVideo && loadCallback.activity.webViewReplaceNative?.videos != null && loadCallback.activity.webViewReplaceNative?.videos?.size == 1)

                    }
                })
            }
        }

    }
}
