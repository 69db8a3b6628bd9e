package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailUserClickListener(private val handler: AnswerDetailInitDataHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws NullPointerException if data or its userId is null.
        UserHomeActivity.Start.startActivity(handler.activity, handler.activity.data?.userId!!)
    }
}
