/*
 * Finishes the detail activity when invoked; the error dialog uses it as its action.
 */
package com.ralnenor.module_main.activity

class NewsDetailFinishAction(private val activity: NewsDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
