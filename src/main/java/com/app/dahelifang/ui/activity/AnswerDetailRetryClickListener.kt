package com.app.dahelifang.ui.activity

import android.view.View

import com.app.dahelifang.util.OnClickDeWeight

class AnswerDetailRetryClickListener(private val activity: AnswerDetailInitDataHandler) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View) {
        // Hide the error panel, then reload everything through initData.
        activity.activity.mBinding.state.publicState.visibility = View.GONE

        activity.activity.initData()
    }
}
