/*
 * Defines an activity built on BaseBackActivity whose only supplied behavior is returning
 * activity_answer_detail as its layout resource.
 */
package com.fenralia.app.answer.activity

import android.view.View

import com.google.android.answer.R
import com.fenralia.app.model.activity.BaseBackActivity

class APPFacAnswerDetailActivity : BaseBackActivity(), View.OnClickListener {

    override fun getLayoutResID(): Int {

        return R.layout.activity_answer_detail
    }

    override fun onClick(v: View?) {
        TODO("Not yet implemented")
    }
}
