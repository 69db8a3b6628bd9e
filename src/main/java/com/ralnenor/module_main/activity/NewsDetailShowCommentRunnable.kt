/*
 * Runnable that calls showComment; the comment-input callback posts it after an insert.
 */
package com.ralnenor.module_main.activity

class NewsDetailShowCommentRunnable(private val activity: NewsDetailActivity) : Runnable {
    override fun run() {
        activity.showComment()
    }
}
