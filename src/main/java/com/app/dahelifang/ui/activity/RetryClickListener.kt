package com.app.dahelifang.ui.activity

import android.view.View
import com.app.dahelifang.util.OnClickDeWeight

/**
 * Retry from the error state: hides it, plays the refresh animation and reloads the question.
 */
class RetryClickListener constructor(private val outer: QuestionDetailLoadCallback) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View) {
        outer.activity.mBinding.state.publicState.visibility = View.GONE
        outer.activity.mBinding.refresh.autoRefreshAnimationOnly()
        outer.activity.loadQuestionDetail(outer.id, true)
    }
}
