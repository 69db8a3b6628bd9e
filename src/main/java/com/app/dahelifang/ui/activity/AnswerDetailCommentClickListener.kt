/*
 * Opens the user home page for whichever of two comment authors was tapped, taking the user key
 * from the matching nickname view's tag.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import com.app.dahelifang.util.OnClickDeWeight

class AnswerDetailCommentClickListener(private val activity: AnswerDetailActivity) : OnClickDeWeight() {

    override fun onClickDeWeight(v: View?) {
        when(v?.id){
            activity.mBinding.answerDetailCommentImage1.id->{
                UserHomeActivity.Start.startActivity(activity,activity.mBinding.answerDetailCommentNick1.tag as String)
            }
            else ->{
                // Any view other than the first avatar lands here; the tag must be a String or the
                // cast throws.
                UserHomeActivity.Start.startActivity(activity,activity.mBinding.answerDetailCommentNick2.tag as String)
            }
        }
    }

}
