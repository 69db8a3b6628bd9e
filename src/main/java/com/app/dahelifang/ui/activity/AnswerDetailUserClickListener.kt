/*
 * Opens the author's home page. The answer data and its userId must already be loaded, since the
 * !! throws on null.
 */
package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailUserClickListener(private val loadCallback: AnswerDetailLoadCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        UserHomeActivity.Start.startActivity(loadCallback.activity, loadCallback.activity.data?.userId!!)
    }
}
