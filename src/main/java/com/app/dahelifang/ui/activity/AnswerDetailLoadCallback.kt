/*
 * Handles the answer-detail response for an AnswerDetailActivity, reading and writing that
 * activity's fields and views directly. On a success state with data that passes Util.checkJson,
 * it parses an AnswerDetailBean into activity.data, binds it, wires the click listeners, web view
 * client and JavaScript bridge, loads the answer HTML, requests comments and records a history
 * entry. If the response fails and no answer was loaded before, it shows a retry state instead; if
 * one was loaded, the page is left as it was. The listener classes receive this callback and reach
 * the activity through it.
 */
package com.app.dahelifang.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.dahelifang.AppFacRoute
import com.app.dahelifang.adapter.ReplyAdapter
import com.app.dahelifang.bean.AnswerDetailBean
import com.app.dahelifang.jsinterface.JsCallJava
import com.app.dahelifang.network.ResponseBean
import com.app.dahelifang.util.AppConfig
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.MyWebViewClient
import com.app.dahelifang.util.Util
import com.renvivel.dahelifang.R
import java.text.SimpleDateFormat
import java.util.Date

class AnswerDetailLoadCallback(
    val activity: AnswerDetailActivity,
    private val count: String
) : CodeSnippet {
    /**
     * Loading indicators are hidden first and the bottom bar is shown last on every path; t must
     * be null or a ResponseBean, since any other type fails the cast.
     */
    override fun code(t: Any?) {
        activity.loading(false)
        activity.mBinding.defLoading.visibility = View.GONE
        // Success needs both the state equal to AppConfig.REQUEST_SUCCESS and data accepted by
        // Util.checkJson; any other case falls to the data == null check below.
        if (t != null && (t as ResponseBean).state == AppConfig.REQUEST_SUCCESS && Util.checkJson(t.data)) {
            activity.mBinding.mScroll.visibility = View.VISIBLE
            activity.mBinding.bottomOut.visibility = View.VISIBLE
            activity.data = Util.getGson().fromJson(t.data,AnswerDetailBean::class.java)
            // The title from the intent replaces the parsed one, and the !! throws if the activity
            // was started without a questionTitle extra.
            activity.data?.questionTitle = activity.intent.getStringExtra("questionTitle")!!
            if(activity.commentAdapter==null){
                activity.mBinding.answerDetailCommentList.layoutManager = LinearLayoutManager(
                    activity, RecyclerView.VERTICAL, false)
                activity.commentAdapter = ReplyAdapter(activity, count.toDouble().toInt(),activity.commentList,activity.data?.userNick,activity.data?.userId,0)
                activity.mBinding.answerDetailCommentList.adapter = activity.commentAdapter
            }
            //认证图标不为空时加载
            if(!Util.isEmp(activity.data?.userAuthIcon)){
                Util.loadImage(activity.data?.userAuthIcon, activity,activity.mBinding.answerDetailAuthIoc)
            }
            activity.loadComment(activity.data?.answerId)
            activity.mBinding.bean = activity.data
            Util.loadImage(activity.data?.userPic, activity.mBinding.answerHeadImage.context,activity.mBinding.answerHeadImage, activity.resources.getDrawable(
                R.mipmap.user_home_default_image)
            )
            activity.mBinding.answerHeadImage.setOnClickListener (
                AnswerDetailUserClickListener(this))
            activity.mBinding.questionTitle.setOnClickListener (
                AnswerDetailQuestionClickListener(this))
            // The client, its URI filter and the JavaScript interface are installed before
            // loadDataWithBaseURL, so the first page load already goes through them; each
            // successful response replaces the client.
            activity. myWebViewClient = MyWebViewClient(AnswerDetailWebStateListener(this))
            activity. myWebViewClient?.addLoadUriFilter(AnswerDetailWebUriFilter(this))
            activity.mBinding.answerDetailContent.webViewClient = activity. myWebViewClient!!
            activity.mBinding.answerDetailContent.addJavascriptInterface(
                JsCallJava(activity, activity.data?.questionTitle, AnswerDetailJsCallback(this)),
                "android"
            )
            // If webViewReplaceNative is null or returns null, orEmpty turns the HTML into an
            // empty string and the view loads a blank page.
            val questionHtml = activity.webViewReplaceNative?.replace(activity.data?.answerContentHtml)
            activity.mBinding.answerDetailContent.loadDataWithBaseURL(
                null,
                questionHtml.orEmpty(),
                "text/html",
                "utf-8",
                null
            )
            // Own answer hides both attention views; otherwise flag true shows only
            // userHomeAttentionBtn and false shows only answerDetailAttention, while a null flag
            // throws.
            if (AppConfig.userInfo != null && activity.data?.userId == AppConfig.userInfo.userid) {
                activity.mBinding.answerDetailAttention.visibility = View.GONE
                activity.mBinding.userHomeAttentionBtn.visibility = View.GONE
            } else if (activity.data?.flag!!) {
                activity.mBinding.answerDetailAttention.visibility = View.GONE
                activity.mBinding.userHomeAttentionBtn.visibility = View.VISIBLE
            } else {
                activity.mBinding.answerDetailAttention.visibility = View.VISIBLE
                activity.mBinding.userHomeAttentionBtn.visibility = View.GONE
            }
            // A missing answerCount extra is concatenated as the text "null".
            activity.mBinding.answerDetailViewAll.text = "查看全部" + activity.intent.getStringExtra("answerCount") + "个回答"
            activity.mBinding.answerDetailViewAll.setOnClickListener (
                AnswerDetailQuestionOpenClickListener(this))
            // The counts arrive as strings and are kept on the activity as Ints; a null or
            // non-integer value such as "1.5" throws here, outside the try block below.
            activity.agreeSum = activity.data?.agreeSum!!.toInt()
            activity.likeSum = activity.data?.likeSum!!.toInt()
            activity.collectSum = activity.data?.collectSum!!.toInt()
            // relationShip is read only for a logged-in user, so a null relationShip throws only
            // in that case.
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                activity.changeFooters(activity.data?.relationShip!!)
            }
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                Util.loadImage(AppConfig.userInfo.avatar, activity, activity.mBinding.answerDetailUserHead as ImageView)
            }
            activity.mBinding.answerDetailCommentImage1.setOnClickListener (
                activity.onCommentClick
            )
            activity.mBinding.answerDetailCommentImage2.setOnClickListener (
                activity.onCommentClick
            )
            activity.mBinding.answerDetailViewAllComment.text = "全部评论(${ Util.numberToKNumber(activity.data?.commentSum!!.toInt())})"
            activity.mBinding.answerDetailViewAllComment.visibility = View.VISIBLE
            val layoutParams = activity.mBinding.answerAddCommentOut.layoutParams as LinearLayout.LayoutParams
            // A commentSum of "0" gives the add-comment row a 12dp top margin, any other count a
            // top margin of 0; the params are reassigned and a layout requested so the change
            // applies.
            if (activity.data?.commentSum!!.toInt() == 0) {
                layoutParams.setMargins(Util.dip2px( 15f), Util.dip2px( 12f), Util.dip2px( 15f), Util.dip2px( 12f))
            } else {
                layoutParams.setMargins(Util.dip2px( 15f), 0, Util.dip2px( 15f), Util.dip2px( 12f))
            }
            activity.mBinding.answerAddCommentOut.layoutParams = layoutParams
            activity.mBinding.answerAddCommentOut.requestLayout()
            activity.mBinding.answerDetailViewAllComment.setOnClickListener (
                AnswerDetailCommentsClickListener(this))
            val format = Util.numberToKNumber(activity. data?.agreeSum!!.toInt())
            val relationShip = activity.data?.relationShip!!
            activity.mBinding.answerDetailBottomLikeText.text = "赞同 $format"
            // A count of exactly "0" leaves its bottom number view with whatever text it already
            // had.
            if (activity.data?.likeSum!! != "0") {
                activity.mBinding.answerDetailBottomLikeNumber.text = Util.numberToKNumber(activity.data?.likeSum!!.toInt())
            }
            if (activity.data?.commentSum!! != "0") {
                activity.mBinding.answerDetailBottomCommentNum.text = Util.numberToKNumber(activity. data?.commentSum!!.toInt())
            }
            if (activity. data?.collectSum!! != "0") {
                activity.mBinding.answerDetailBottomCollectNum.text = Util.numberToKNumber(activity.data?.collectSum!!.toInt())
            }
            // History recording sits in a try, so a missing answerCount extra, a null field or a
            // non-numeric answerId only prints a stack trace and the page still shows.
            try {
                val pMap = LinkedHashMap<String, String>()
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                pMap["id"] = activity. data?.answerId!!
                pMap["title"] = activity. data?.questionTitle!!
                pMap["time"] = sdf.format(Date())
                pMap["answerCount"] = activity.intent.getStringExtra("answerCount")!!
                pMap["userId"] = activity.data?.userId!!
                AppFacRoute.addHistory(activity, 9, activity.data?.answerId!!.toLong(), activity.data?.answerContent, activity.data?.questionTitle, "", "", Util.getGson().toJson(pMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (activity.data == null) {
            activity.mBinding.state.publicState.visibility = View.VISIBLE
            activity.mBinding.state.publicStateBtn.visibility = View.VISIBLE
            activity.mBinding.state.publicStateImg.setImageResource(R. mipmap.dhlf_no_internet)
            activity.mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref)
            activity.mBinding.state.publicStateBtn.isClickable = true
            activity.mBinding.state.publicStateBtn.setOnClickListener (
                AnswerDetailRetryClickListener(this))
        }
        activity.mBinding.answerDetailBottomOut.visibility = View.VISIBLE
    }
}
