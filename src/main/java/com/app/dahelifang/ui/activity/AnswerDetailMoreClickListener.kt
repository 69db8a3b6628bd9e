/*
 * Opens the answer's more-actions menu. If the loaded answer has answerStatus 1, the not-audited
 * dialog is shown instead.
 */
package com.app.dahelifang.ui.activity

import android.view.View

import androidx.fragment.app.FragmentManager

import com.app.dahelifang.ui.dialog.MoreWindowHandler

class AnswerDetailMoreClickListener(val activity: AnswerDetailActivity, val manager: FragmentManager) : View.OnClickListener {
    override fun onClick(v: View?) {
        if(activity.data != null && activity.data?.answerStatus == 1){
            activity.showNotAuditDialog()
            return
        }

        try {
            // A null answerId makes the !! throw. The NullPointerException is caught and printed,
            // so no menu appears.
            MoreWindowHandler.showMoreAction(activity, AnswerDetailMoreItemClickListener(this),  activity.data?.answerId!!.toInt(), 2, 3, activity.data?.userId)
        }catch (e: NullPointerException){
            e.printStackTrace()
        }
    }
}
