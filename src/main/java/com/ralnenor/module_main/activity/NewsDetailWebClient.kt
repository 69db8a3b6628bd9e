/*
 * When a page finishes loading, it notifies the view model and injects a clickTopic JavaScript
 * function into the page. It then schedules the reward info to be shown 500 ms later on the main
 * looper.
 */
package com.ralnenor.module_main.activity

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import com.just.agentweb.MiddlewareWebClientBase

class NewsDetailWebClient(private val activity: NewsDetailActivity) :
    MiddlewareWebClientBase() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.mViewModel.onLoadSuccess()
        // Defines clickTopic in the page so it forwards to the android bridge
        activity.mAgentWeb?.urlLoader?.loadUrl("javascript:function clickTopic(e) { android.clickTopic(e)}")
        // The runnable reads detailModel when it fires, 500 ms after page finish, not at this
        // moment.
        Handler(Looper.getMainLooper())
            .postDelayed(
                NewsDetailShowRewardRunnable(activity),
                500
            )
    }
}
