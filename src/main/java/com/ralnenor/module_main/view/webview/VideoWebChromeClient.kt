package com.ralnenor.module_main.view.webview

import android.view.View
import android.widget.FrameLayout
import com.just.agentweb.WebChromeClient

/**
 * The web pages' chrome client: a video the page plays full screen is shown in [fullVideo] (over
 * the page) until the page leaves full screen.
 */
class VideoWebChromeClient(private val fullVideo: FrameLayout) : WebChromeClient() {
    private var callback: CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: CustomViewCallback) {
        this.callback = callback
        fullVideo.addView(view)
        fullVideo.visibility = View.VISIBLE
    }

    override fun onHideCustomView() {
        fullVideo.removeAllViews()
        fullVideo.visibility = View.GONE
        callback?.onCustomViewHidden()
        callback = null
    }
}
