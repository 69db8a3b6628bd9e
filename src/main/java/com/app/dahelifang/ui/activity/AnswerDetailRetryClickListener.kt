/*
 * Retry handler for the load error state: it hides the state overlay, then calls initData to load
 * the answer again.
 */
package com.app.dahelifang.ui.activity

import android.view.View

import com.app.dahelifang.util.OnClickDeWeight

class AnswerDetailRetryClickListener(private val loadCallback: AnswerDetailLoadCallback) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View) {
        loadCallback.activity.mBinding.state.publicState.visibility = View.GONE

        loadCallback.activity.initData()
    }
}
