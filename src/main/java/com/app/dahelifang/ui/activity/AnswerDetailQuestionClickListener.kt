/*
 * If the answer screen was not opened from a question detail screen, the tap opens that question's
 * detail. Otherwise it finishes the activity. questionId must be non-null, because of the !!.
 */
package com.app.dahelifang.ui.activity

import android.view.View

import com.app.dahelifang.util.OnClickDeWeight

class AnswerDetailQuestionClickListener(private val loadCallback: AnswerDetailLoadCallback) : OnClickDeWeight() {
    override fun onClickDeWeight(v: View?) {
        if (!loadCallback.activity.isQuestionDetailActivity) {
            QuestionDetailActivity.StartObj.startActivity(loadCallback.activity, loadCallback.activity.data?.questionId!!)
        }else{
            loadCallback.activity.finish()
        }
    }
}
