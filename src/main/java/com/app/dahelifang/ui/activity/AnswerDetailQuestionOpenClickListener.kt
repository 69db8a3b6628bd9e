package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailQuestionOpenClickListener(private val activity: AnswerDetailInitDataHandler) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Does nothing without a questionId; otherwise it acts like the question click listener,
        // minus OnClickDeWeight.
        if(activity.activity.data?.questionId != null){
            if (!activity.activity.isQuestionDetailActivity) {
                QuestionDetailActivity.StartObj.startActivity(activity.activity, activity.activity.data?.questionId!!)
            }else{
                activity.activity.finish()
            }
        }
    }
}
