/*
 * Retry for the error state: hides the state view, plays only the refresh animation, and reloads
 * question details for the callback's id.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import com.app.dahelifang.util.OnClickDeWeight

class RetryClickListener constructor(private val loadCallback: QuestionDetailLoadCallback) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View) {
        loadCallback.activity.mBinding.state.publicState.visibility = View.GONE
        loadCallback.activity.mBinding.refresh.autoRefreshAnimationOnly()
        loadCallback.activity.loadQuestionDetail(loadCallback.id, true)
    }
}
