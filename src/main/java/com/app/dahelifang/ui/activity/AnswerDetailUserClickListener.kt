package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailUserClickListener(private val activity: AnswerDetailInitDataHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws NullPointerException if data or its userId is null.
        UserHomeActivity.Start.startActivity(activity.activity, activity.activity.data?.userId!!)
    }
}
