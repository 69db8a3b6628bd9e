/*
 * Runnable that shows reward info for detailModel, read when it runs.
 */
package com.ralnenor.module_main.activity

class NewsDetailShowRewardRunnable(private val activity: NewsDetailActivity) : Runnable {
    override fun run() {
        activity.showRewardInfo(activity.detailModel)
    }
}
