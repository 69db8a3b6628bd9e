/*
 * On any state change the web view client reports, asks it to recompute video positions in the
 * header web view, ignoring the state and URL.
 */
package com.app.dahelifang.ui.activity

import android.webkit.WebView
import com.app.dahelifang.util.MyWebViewClient

/**
 * 页面状态变化时重新计算视频位置
 */
class VideoPositionStateListener constructor(private val loadCallback: QuestionDetailLoadCallback) : MyWebViewClient.OnStateChange {
    override fun change(state: Int, view: WebView?, url: String?) {
        loadCallback.activity.myWebViewClient.getVideoPosition(loadCallback.activity.headBinding?.questionHeadWebView)
    }
}
