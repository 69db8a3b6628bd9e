package com.app.dahelifang.ui.activity

import android.view.View

import com.app.dahelifang.util.OnClickDeWeight

class AnswerDetailQuestionClickListener(private val activity: AnswerDetailInitDataHandler) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View?) {
        // When isQuestionDetailActivity is set, the activity finishes instead of starting another
        // question page.
        if (!activity.activity.isQuestionDetailActivity) {
            QuestionDetailActivity.StartObj.startActivity(activity.activity, activity.activity.data?.questionId!!)
        }else{
            activity.activity.finish()
        }
    }
}
