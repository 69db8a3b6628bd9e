package com.app.dahelifang.ui.activity

import android.view.View

import com.app.dahelifang.util.OnClickDeWeight

class AnswerDetailQuestionClickListener(private val handler: AnswerDetailInitDataHandler) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View?) {
        // When isQuestionDetailActivity is set, the activity finishes instead of starting another
        // question page.
        if (!handler.activity.isQuestionDetailActivity) {
            QuestionDetailActivity.StartObj.startActivity(handler.activity, handler.activity.data?.questionId!!)
        }else{
            handler.activity.finish()
        }
    }
}
