/*
 * Receives per-video vertical offsets reported from the web page and turns them into on-screen y
 * positions for the native video overlays held by the activity's webViewReplaceNative. Each call
 * carries one video index and its offset. When the call for the last index arrives, createPlay is
 * scheduled, so the players are built after the positions are stored.
 */
package com.app.dahelifang.ui.activity

import com.app.dahelifang.jsinterface.JsCallJava
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.app.dahelifang.util.WebViewReplaceNative

class AnswerDetailJsCallback(private val loadCallback: AnswerDetailLoadCallback) : JsCallJava.JsCallback {
    override fun callback(index: Any?, y: Any?) {
        this.loadCallback.activity.webViewReplaceNative?.let {
            if(it.videos.size > index as Int){
                val location = IntArray(2)
                this.loadCallback.activity.mBinding.answerDetailContent.getLocationInWindow(location)

                // The page y is scaled by density, then the content view's window top is added and
                // 50dp plus the status bar height are subtracted. For example, y=100, density 3,
                // top 600, 50dp=150 and bar 72 give 300+600-150-72=678.
                val scale = this.loadCallback.activity.resources.displayMetrics.density

                (it.videos[index] as WebViewReplaceNative.HtmlVideoInfo).y = (y as Int * scale + location[1] - Util.dip2px(50F) - Util.getStatusBarHeight(loadCallback.activity)).toInt()
            }

            if(index == it.videos.size - 1){
                Util.awaitUpdateUi(0, object : CodeSnippet{
                    override fun code(obj: Any?) {
                        this@AnswerDetailJsCallback.loadCallback.activity.webViewReplaceNative?.createPlay()
                    }
                })
            }
        }
    }

}
