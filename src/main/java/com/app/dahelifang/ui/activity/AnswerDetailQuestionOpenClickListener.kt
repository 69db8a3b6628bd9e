/*
 * Does the same navigation as the question click listener, but as a plain click listener. Nothing
 * happens while the answer or its questionId is still null.
 */
package com.app.dahelifang.ui.activity

import android.view.View

class AnswerDetailQuestionOpenClickListener(private val loadCallback: AnswerDetailLoadCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(loadCallback.activity.data?.questionId != null){
            if (!loadCallback.activity.isQuestionDetailActivity) {
                QuestionDetailActivity.StartObj.startActivity(loadCallback.activity, loadCallback.activity.data?.questionId!!)
            }else{
                loadCallback.activity.finish()
            }
        }
    }
}
