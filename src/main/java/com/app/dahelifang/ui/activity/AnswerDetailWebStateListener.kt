package com.app.dahelifang.ui.activity

import android.view.View
import android.webkit.WebView

import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.MyWebViewClient
import com.app.dahelifang.util.Util

class AnswerDetailWebStateListener(private val activity: AnswerDetailInitDataHandler) : MyWebViewClient.OnStateChange {
    /**
     * Every call resets the comment area, date line and audit banners from data.
     */
    override fun change(newProgress: Int, view: WebView?, url: String?) {
        this.activity.activity.mBinding.answerDetailCommentOut.visibility = View.VISIBLE
        // Keeps the first 10 characters of pubTime; a shorter string throws, and a null pubTime
        // prints "null".
        this.activity.activity.mBinding.answerDetailUpdateDate.text = "编辑于" + this.activity.activity.data?.pubTime?.substring(0,10) + ".著作权归作者所有"

        // Only status 2 counts as audited; 1 and 7 show the pending banner, any other status the
        // not-passed banner.
        if(this.activity.activity.data != null && this.activity.activity.data?.answerStatus == 2){
            this.activity.activity.mBinding.notAudit.visibility = View.GONE
            this.activity.activity.isAudited = true
        }else{
            if(this.activity.activity.data != null && (this.activity.activity.data?.answerStatus == 1 || this.activity.activity.data?.answerStatus == 7)){
                this.activity.activity.mBinding.notAudit.visibility = View.VISIBLE
                this.activity.activity.mBinding.notPass.visibility = View.GONE
            }else{
                this.activity.activity.mBinding.notPass.visibility = View.VISIBLE
                this.activity.activity.mBinding.notAudit.visibility = View.GONE
            }

            this.activity.activity.isAudited = false
        }
        // Video positions are read from the content view after a 500 ms wait.
        Util.awaitUpdateUi(500, object : CodeSnippet {
            override fun code(obj: Any?) {
                activity.activity.myWebViewClient?.getVideoPosition(activity.activity.mBinding.answerDetailContent)
            }
        })
    }
}
