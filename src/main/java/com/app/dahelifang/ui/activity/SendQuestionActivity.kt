/*
 * Screen that makes the status bar transparent and puts the mcid view into display mode during
 * init. Other code opens it through the companion's startActivity.
 */
package com.app.dahelifang.ui.activity

import android.content.Context
import android.content.Intent
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import com.renvivel.dahelifang.databinding.ActivitySendQuestionBinding

class SendQuestionActivity : BaseActivity<ActivitySendQuestionBinding>(){
    override fun getLayoutId(): Int = R.layout.activity_send_question

    override fun init() {
        Util.setStatusBarTransparent(this)
        mBinding.mcid.displayModel(true)
    }

    companion object StartObj{
        /**
         * Builds an explicit Intent with no extras, so the screen gets no passed-in data.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context,SendQuestionActivity::class.java))
        }
    }
}
