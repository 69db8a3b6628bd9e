package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailQuestionOpenClickListener(private val handler: AnswerDetailInitDataHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing without a questionId; otherwise it acts like the question click listener,
        // minus OnClickDeWeight.
        if(handler.activity.data?.questionId != null){
            if (!handler.activity.isQuestionDetailActivity) {
                QuestionDetailActivity.StartObj.startActivity(handler.activity, handler.activity.data?.questionId!!)
            }else{
                handler.activity.finish()
            }
        }
    }
}
