/*
 * Handles a tap on one item of the answer's more-actions sheet, identified by its icon id. Every
 * action is refused with the not-audited dialog until the activity's isAudited flag is true, and
 * that flag is set by the web state listener. The edit item opens the answer editor, and rid 0
 * opens the report dialog. The collect item sends a request and updates the footer, and the
 * copy-link item puts the share URL on the clipboard. Any other id goes to the share route with a
 * type chosen from the icon id.
 */
package com.app.dahelifang.ui.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.bean.AllSumsBean
import com.app.dahelifang.ui.dialog.MoreWindowHandler
import com.app.dahelifang.ui.dialog.SimpleBottomSheetDialog
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R

class AnswerDetailMoreItemClickListener(private val moreClickListener: AnswerDetailMoreClickListener) : SimpleBottomSheetDialog.ItemClickListener {
    override fun itemClicked(rid: Int, tagData: Any?) {
        if(!this.moreClickListener.activity.isAudited){
            this.moreClickListener.activity.showNotAuditDialog()
            return
        }

        // Editing needs a loaded answer whose answerStatus is not 1. The question title and answer
        // count are passed on from the intent that started the activity.
        if(rid == R.mipmap.dhedit){
            val data = this.moreClickListener.activity.data
            if(data != null){
                if(this.moreClickListener.activity.data?.answerStatus == 1){
                    Util.showToast(moreClickListener.activity, "审核通过后才能修改您的回答")
                }else{
                    Util.showToast(moreClickListener.activity, "为您打开编辑页面...")
                    AppFacRoute.updateAnswer(moreClickListener.activity, data, moreClickListener.activity.intent.getStringExtra("questionTitle"), moreClickListener.activity.intent.getStringExtra("answerCount"))
                }
            }
            return
        }

        // Built before the branch because both the share route and the copy-link item use it. A
        // null answerId is concatenated as the text null.
        val shareUrl = AppConfig.SHARE_ANSWER + "?id=" + moreClickListener.activity.data?.answerId + "&siteId=" + moreClickListener.activity.resources.getString(R.string.dhlf_siteId) + "&tenantId=" + moreClickListener.activity.resources.getString(R.string.dhlf_group_id)

        // The share type passed to shareAllClass comes from the icon: dhweibo 3, dhqqico 2,
        // dhwechat 1, frienddh 4, dhqqz 5. Report, collect, copy link and unknown ids get 1.
        val type: Int
        when (rid) {
            0 -> {
                type = 1
                MoreWindowHandler.showReportDialog(moreClickListener.manager, tagData)
            }
            R.mipmap.collectdh -> {
                type = 1

                moreClickListener.activity.loading(true)
                // The callback acts only on a non-null result, which is cast to AllSumsBean to
                // read the updated collect count.
                moreClickListener.activity.answerOptionRequest(4, false, object : CodeSnippet{
                    override fun code(obj: Any?) {
                        if(obj != null){
                            moreClickListener.activity.loading(false)
                            val data = obj as AllSumsBean
                            moreClickListener.activity.data?.relationShip?.isCollect = true
                            var sum = ""

                            // relationShip must be non-null here because of the !!. The footers
                            // are redrawn with the collect flag just set to true.
                            moreClickListener.activity.changeFooters(moreClickListener.activity.data?.relationShip!!)

                            if(moreClickListener.activity.data?.relationShip?.isCollect!!){
                                AppFacRoute.addAnswerCollect(moreClickListener.activity.data?.answerId, "collect", "收藏", 0)
                            }

                            // A zero collectSum leaves the label empty instead of showing 0. Other
                            // values are formatted by numberToKNumber.
                            if(data.collectSum != 0){
                                sum = sum + Util.numberToKNumber(data.collectSum)
                            }
                            moreClickListener.activity.mBinding.answerDetailBottomCollectNum.text = sum
                        }
                    }

                })
            }
            R.mipmap.dhweibo -> {
                type = 3
            }
            R.mipmap.dhqqico -> {
                type = 2
            }
            R.mipmap.dhwechat -> {
                type = 1
            }
            R.mipmap.frienddh -> {
                type = 4
            }
            R.mipmap.dhqqz -> {
                type = 5
            }
            else -> {
                type = 1
            }
        }

        // Report, collect and copy link never open the share page. All other ids, including
        // unknown ones, share with the type chosen above.
        if(!(rid == R.mipmap.dhcopylink || rid == 0 || rid == R.mipmap.collectdh)){
            // The cover is the first image, else the first video's poster. It stays an empty
            // string when the answer has neither or is not loaded.
            var cover = ""
            val data = moreClickListener.activity.data
            if(data != null){
                if(data.imageList.size > 0){
                    cover = data.imageList[0]
                }else if(data.videoList.size > 0){
                    cover = data.videoList[0].poster
                }
            }

            AppFacRoute.shareAllClass(moreClickListener.activity, type, moreClickListener.activity.data?.questionTitle, moreClickListener.activity.data?.answerContent, cover, shareUrl, "answer", moreClickListener.activity.data?.answerId)
            Util.showToast(BaseActivity.getContext(), "正在为您打开分享页面..")
        }else if(rid == R.mipmap.dhcopylink){
            val manager = moreClickListener.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            manager.setPrimaryClip(ClipData.newPlainText("Label", shareUrl))
            Util.showToast(BaseActivity.getContext(), "已成功复制链接到剪切板！")
        }
    }
}
