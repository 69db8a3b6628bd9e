/*
 * Calls activity.postCollection, passing NewsDetailCollectionRefresh as its follow-up callback.
 */
package com.ralnenor.module_main.activity

class NewsDetailCollectionAction(private val activity: NewsDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.postCollection(NewsDetailCollectionRefresh(activity))
    }
}
