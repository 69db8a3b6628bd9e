/*
 * Click handler that asks the activity held by the load callback to show its comments.
 */
package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailCommentsClickListener(private val loadCallback: AnswerDetailLoadCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        loadCallback.activity.showComments()
    }
}
