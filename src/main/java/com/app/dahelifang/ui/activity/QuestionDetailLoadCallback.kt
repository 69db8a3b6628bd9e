/*
 * Turns the reply to the question-detail request into the page of QuestionDetailActivity, reading
 * and writing the activity's fields and bindings directly. It first ends the loading views. A null
 * or empty reply ends the refresh and, on a page with nothing shown yet, shows a retry state.
 * Otherwise the reply is parsed into a QuestionDetailBean and stored in activity.data, and the
 * head is filled from it: title, folded description, HTML body in the web view, counts, linked
 * article and author. Answers are requested through loadAnswerList only for question status 2, and
 * loadTopic and addHistory run last.
 */
package com.app.dahelifang.ui.activity

import android.text.TextUtils
import android.view.View
import com.app.dahelifang.bean.QuestionDetailBean
import com.app.dahelifang.jsinterface.JsCallJava
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R

/**
 * id is the question id passed to both loadAnswerList and loadTopic; isRef is only forwarded to
 * loadAnswerList.
 */
class QuestionDetailLoadCallback(
    val activity: QuestionDetailActivity, val id: String,
    private val isRef: Boolean
) : CodeSnippet {
    override fun code(o: Any?) {
        activity.loading(false)
        activity.mBinding.defLoading.visibility = View.GONE
        activity.mBinding.refresh.visibility = View.VISIBLE
        // The `as` cast means any non-null reply must be a ResponseBean; a reply whose data is
        // empty counts as a failed load, just like null.
        if (o == null || TextUtils.isEmpty((o as ResponseBean).data)) {
            activity.mBinding.refresh.finishRefresh()
            // The error state replaces the page only when nothing is shown yet: no question data
            // and no answers. A failed pull-to-refresh over a loaded page just ends the refresh
            // and keeps the old content.
            if (activity.data == null &&(activity.answerList == null||activity.answerList!!.size==0)) {
                val state = activity.mBinding.state
                state.publicState.visibility = View.VISIBLE
                state.publicStateBtn.visibility = View.VISIBLE
                state.publicStateImg.setImageResource(R.mipmap.dhlf_no_internet)
                state.publicStateBtn.setText(R.string.dhlf_click_ref)
                state.publicStateBtn.isClickable = true
                state.publicStateBtn.setOnClickListener(RetryClickListener(this))
            }
            return
        }
        // Hides an error state left over from an earlier failed try.
        activity.mBinding.state.publicState.visibility = View.GONE
        val data = Util.getGson().fromJson(o.data, QuestionDetailBean::class.java)
        activity.data = data
        // Descriptions containing images, video or audio always get the expand toggle
        if (!TextUtils.isEmpty(data.questionContent)
            &&null!=data.questionContentHtml
            &&(data.questionContentHtml.indexOf("<img")!=-1
                    ||data.questionContentHtml.indexOf("<video")!=-1
                    ||data.questionContentHtml.indexOf("<audio")!=-1)) {
            // showMore is set to true here but never reset, so it stays on across later reloads.
            activity.showMore = true
        }
        activity.click = HeadRevealClickListener(this)
        activity.headBinding?.questionTitle?.text = data.questionTitle
        // The plain-text description is folded to 2 lines with an expand label and arrow. Taps go
        // to activity.click, and showMore is handed over so descriptions with media get the
        // toggle.
        Util.toggleEllipsize(
            activity,
            activity.headBinding?.questionHeadContent!!,
            2,
            data.questionContent,
            "展开描述 ",
            R.color.blue_text,
            R.mipmap.down,
            activity.click as View.OnClickListener,
            activity.showMore
        )
        val isVideo = activity.intent.getBooleanExtra("isVideo", false)
        // For a page opened on a video, the web client plays the first video once the page
        // finishes loading. The head's click handler is also invoked once with a throwaway View,
        // rather than waiting for a tap.
        if(isVideo) {
            activity.myWebViewClient.enableAutoPlay(true)
            activity.click?.onClickDeWeight(View(activity))
        }
        activity.myWebViewClient
            .setOnStateChange(VideoPositionStateListener(this))
        // The name "android" must match window.android in MyWebViewClient.getVideoPosition's
        // script, which reports each video's top and height through setVideoXy; renaming either
        // side cuts that report.
        activity.headBinding?.questionHeadWebView?.addJavascriptInterface(
            JsCallJava(
                activity, activity.data?.questionTitle,
                VideoPositionCallback(this, isVideo)
            ), "android"
        )
        // The rewritten HTML is kept on the web client and loaded from there; with no
        // webViewReplaceNative it is null.
        activity.myWebViewClient.nowHtmlSource =
            activity.webViewReplaceNative?.replace(activity.data?.questionContentHtml)
        activity.headBinding?.questionHeadWebView?.loadDataWithBaseURL(
            null, activity.myWebViewClient
                .nowHtmlSource, "text/html", "utf-8", null
        )
        activity.headBinding?.questionHeadSendDate?.text = data.pubTime
        activity.headBinding?.questionDetailHeadDate?.text=data.pubTime
        activity.headBinding?.questionHeadAttentionRead?.text = (Util.numberToKNumber(data.followSum.toInt())
                + "关注 · " +Util.numberToKNumber(data.browseSum.toInt())
                + "浏览")
        // The same "follows · views" line goes to two head views, each count shortened by
        // numberToKNumber.
        activity.headBinding?.questionDetailHeadLike?.text = (Util.numberToKNumber(data.followSum.toInt())
                + "关注 · " +Util.numberToKNumber(data.browseSum.toInt())
                + "浏览")
        // The linked article card appears only when the article has a non-empty id.
        if(data.article!=null&&!Util.isEmp(data.article.articleId)
            &&activity.headBinding!=null){
            activity.headBinding!!.examineMinutelyOut.visibility = View.VISIBLE
            activity.headBinding!!.examineMinutelyOut.setOnClickListener(activity)
            activity.headBinding!!.examineMinutelyName.text = data.article.author
            Util.loadImage(data.article.authorAvatar,activity,activity.headBinding!!.examineMinutelyUserHead,
                activity.getDrawable(R.drawable.default_user_head_dhlf))
            activity.headBinding!!.examineMinutelyTitle.text=data.article.articleName
            // Only the first picture is shown; with no pictures the picture box is hidden.
            if(data.article.imageSimpleList.size>0){

                Util.loadImage(data.article.imageSimpleList.get(0),activity,activity.headBinding!!.examineMinutelyImg,
                    activity.getDrawable(R.drawable.default_big_image))
                activity.headBinding!!.examineMinutelyImgOut.visibility = View.VISIBLE
            }else{
                activity.headBinding!!.examineMinutelyImgOut.visibility = View.GONE
            }
        }
        // The invite control is toggled by isFlow only for a logged-in user.
        if(AppConfig.userInfo!=null&&AppConfig.userInfo.isLogin){
            activity.hiddenOrShowInvite(!data.isFlow)
        }
        // answerSum is a string that must parse as an integer. For example, "3" with status 2 adds
        // the footer spacer and shows "回答 3", while "1" gets no spacer. Any status other than 2
        // shows the invite, even if answers exist.
        if (data.answerSum != "0"&&data.questionStatus==2) {
            if (data.answerSum.toInt()>=2){
                activity.adapter?.addFooter(R.layout.item_perch)
            }
            activity.isHaveData=true
            activity.headBinding?.answerCount?.text =  "回答 " + data.answerSum
        }else {
            activity.showInvite(activity.isShowAdapter)
        }
        activity.mBinding.answerList.adapter = activity.adapter
        // The refresh is ended here only when no answer list is requested.
        if (activity.data?.questionStatus == 2) {
            activity.loadAnswerList(id, isRef)
        }else{
            activity.mBinding.refresh.finishRefresh()
        }
        Util.loadImage(
            activity.data?.userPic,
            activity,
            activity.headBinding?.questionUserImage,
            activity.resources.getDrawable(R.mipmap.user_home_default_image, null)
        )
        activity.headBinding?.questionUserNickname?.text = activity.data?.userNick
        // For anonymous questions (isAnonymous 1), the author has no badge, no description and no
        // avatar click.
        if (activity.data != null && activity.data?.isAnonymous != 1) {
            if(!Util.isEmp(activity.data?.userAuthIcon)){
                Util.loadImage(
                    activity.data?.userAuthIcon, activity,
                    activity.headBinding?.questionDetailAuthIoc
                )
            }
            activity.headBinding?.questionUserDesc?.text =
                activity.data?.userAuthDesc
            activity.headBinding?.questionUserImage?.setOnClickListener(AuthorClickListener(this))
        }
        activity.loadTopic(id)
        activity.addHistory()
    }
}
