/*
 * Reacts to state changes of the answer web view. It reveals the comment area, writes the
 * edited-on line and chooses which review banner to show from answerStatus. It also sets the
 * activity's isAudited flag, which the more-actions item handler checks before any action. Half a
 * second after each change, it asks the web client for video positions in the content view.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import android.webkit.WebView

import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.MyWebViewClient
import com.app.dahelifang.util.Util

class AnswerDetailWebStateListener(private val loadCallback: AnswerDetailLoadCallback) : MyWebViewClient.OnStateChange {
    override fun change(newProgress: Int, view: WebView?, url: String?) {
        this.loadCallback.activity.mBinding.answerDetailCommentOut.visibility = View.VISIBLE
        // Only the first 10 characters of pubTime are shown. With no data loaded, the text
        // contains null.
        this.loadCallback.activity.mBinding.answerDetailUpdateDate.text = "编辑于" + this.loadCallback.activity.data?.pubTime?.substring(0,10) + ".著作权归作者所有"

        if(this.loadCallback.activity.data != null && this.loadCallback.activity.data?.answerStatus == 2){
            this.loadCallback.activity.mBinding.notAudit.visibility = View.GONE
            this.loadCallback.activity.isAudited = true
        }else{
            // Status 1 or 7 shows the not-audited banner. Any other status except 2, or missing
            // data, shows the not-passed banner instead.
            if(this.loadCallback.activity.data != null && (this.loadCallback.activity.data?.answerStatus == 1 || this.loadCallback.activity.data?.answerStatus == 7)){
                this.loadCallback.activity.mBinding.notAudit.visibility = View.VISIBLE
                this.loadCallback.activity.mBinding.notPass.visibility = View.GONE
            }else{
                this.loadCallback.activity.mBinding.notPass.visibility = View.VISIBLE
                this.loadCallback.activity.mBinding.notAudit.visibility = View.GONE
            }

            this.loadCallback.activity.isAudited = false
        }
        // Every state change schedules its own position lookup, delayed by 500 ms.
        Util.awaitUpdateUi(500, object : CodeSnippet {
            override fun code(obj: Any?) {
                loadCallback.activity.myWebViewClient?.getVideoPosition(loadCallback.activity.mBinding.answerDetailContent)
            }
        })
    }
}
