/*
 * Opens the question author's home page on a click, doing nothing while question data or its user
 * id is still null.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import com.app.dahelifang.util.OnClickDeWeight

/**
 * 点击作者，打开作者主页
 */
class AuthorClickListener constructor(private val loadCallback: QuestionDetailLoadCallback) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View?) {
        if (loadCallback.activity.data == null) return
        loadCallback.activity.data!!.userId?.let { id ->
            UserHomeActivity.Start.startActivity(loadCallback.activity, id)
        }
    }
}
