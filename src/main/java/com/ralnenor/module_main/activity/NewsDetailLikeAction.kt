/*
 * Calls activity.postLike, passing NewsDetailLikeRefresh as its follow-up callback.
 */
package com.ralnenor.module_main.activity

class NewsDetailLikeAction(private val activity: NewsDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.postLike(NewsDetailLikeRefresh(activity))
    }
}
