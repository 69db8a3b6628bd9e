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

class AnswerDetailInitDataHandler(
    val activity: AnswerDetailActivity,
    private val count: String
) : CodeSnippet {
    private val detailActivity get() = activity
    override fun code(t: Any?) {
        detailActivity.loading(false)
        detailActivity.mBinding.defLoading.visibility = View.GONE
        if (t != null && (t as ResponseBean).state == "200" && Util.checkJson(t.data)) {
            detailActivity.mBinding.mScroll.visibility = View.VISIBLE
            detailActivity.mBinding.bottomOut.visibility = View.VISIBLE
            detailActivity.data = Util.getGson().fromJson(t.data,AnswerDetailBean::class.java)
            detailActivity.data?.questionTitle = detailActivity.intent.getStringExtra("questionTitle")!!
            if(detailActivity.commentAdapter==null){
                detailActivity.mBinding.answerDetailCommentList.layoutManager = LinearLayoutManager(
                    detailActivity, RecyclerView.VERTICAL, false)
                detailActivity.commentAdapter = ReplyAdapter(detailActivity, count.toDouble().toInt(),detailActivity.commentList,detailActivity.data?.userNick,detailActivity.data?.userId,0)
                detailActivity.mBinding.answerDetailCommentList.adapter = detailActivity.commentAdapter
            }
            //认证图标不为空时加载
            if(!Util.isEmp(detailActivity.data?.userAuthIcon)){
                Util.loadImage(detailActivity.data?.userAuthIcon, detailActivity,detailActivity.mBinding.answerDetailAuthIoc)
            }
            detailActivity.loadComment(detailActivity.data?.answerId)
            detailActivity.mBinding.bean = detailActivity.data
            Util.loadImage(detailActivity.data?.userPic, detailActivity.mBinding.answerHeadImage.context,detailActivity.mBinding.answerHeadImage, detailActivity.resources.getDrawable(
                R.mipmap.user_home_default_image)
            )
            detailActivity.mBinding.answerHeadImage.setOnClickListener (
                AnswerDetailUserClickListener(this))
            detailActivity.mBinding.questionTitle.setOnClickListener (
                AnswerDetailQuestionClickListener(this))
            detailActivity. myWebViewClient = MyWebViewClient(AnswerDetailWebStateListener(this))
            detailActivity. myWebViewClient?.addLoadUriFilter(AnswerDetailWebUriFilter(this))
            detailActivity.mBinding.answerDetailContent.webViewClient = detailActivity. myWebViewClient!!
            detailActivity.mBinding.answerDetailContent.addJavascriptInterface(
                JsCallJava(detailActivity, detailActivity.data?.questionTitle, AnswerDetailJsCallback(this)),
                "android"
            )
            val questionHtml = detailActivity.webViewReplaceNative?.replace(detailActivity.data?.answerContentHtml)
            detailActivity.mBinding.answerDetailContent.loadDataWithBaseURL(
                null,
                questionHtml.orEmpty(),
                "text/html",
                "utf-8",
                null
            )
            if (AppConfig.userInfo != null && detailActivity.data?.userId == AppConfig.userInfo.userid) {
                detailActivity.mBinding.answerDetailAttention.visibility = View.GONE
                detailActivity.mBinding.userHomeAttentionBtn.visibility = View.GONE
            } else if (detailActivity.data?.flag!!) {
                detailActivity.mBinding.answerDetailAttention.visibility = View.GONE
                detailActivity.mBinding.userHomeAttentionBtn.visibility = View.VISIBLE
            } else {
                detailActivity.mBinding.answerDetailAttention.visibility = View.VISIBLE
                detailActivity.mBinding.userHomeAttentionBtn.visibility = View.GONE
            }
            detailActivity.mBinding.answerDetailViewAll.text = "查看全部" + detailActivity.intent.getStringExtra("answerCount") + "个回答"
            detailActivity.mBinding.answerDetailViewAll.setOnClickListener (
                AnswerDetailQuestionOpenClickListener(this))
            detailActivity.agreeSum = detailActivity.data?.agreeSum!!.toInt()
            detailActivity.likeSum = detailActivity.data?.likeSum!!.toInt()
            detailActivity.collectSum = detailActivity.data?.collectSum!!.toInt()
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                detailActivity.changeFooters(detailActivity.data?.relationShip!!)
            }
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                Util.loadImage(AppConfig.userInfo.avatar, detailActivity, detailActivity.mBinding.answerDetailUserHead as ImageView)
            }
            detailActivity.mBinding.answerDetailCommentImage1.setOnClickListener (
                detailActivity.onCommentClick
            )
            detailActivity.mBinding.answerDetailCommentImage2.setOnClickListener (
                detailActivity.onCommentClick
            )
            detailActivity.mBinding.answerDetailViewAllComment.text = "全部评论(${ Util.numberToKNumber(detailActivity.data?.commentSum!!.toInt())})"
            detailActivity.mBinding.answerDetailViewAllComment.visibility = View.VISIBLE
            val layoutParams = detailActivity.mBinding.answerAddCommentOut.layoutParams as LinearLayout.LayoutParams
            if (detailActivity.data?.commentSum!!.toInt() == 0) {
                layoutParams.setMargins(Util.dip2px( 15f), Util.dip2px( 12f), Util.dip2px( 15f), Util.dip2px( 12f))
            } else {
                layoutParams.setMargins(Util.dip2px( 15f), 0, Util.dip2px( 15f), Util.dip2px( 12f))
            }
            detailActivity.mBinding.answerAddCommentOut.layoutParams = layoutParams
            detailActivity.mBinding.answerAddCommentOut.requestLayout()
            detailActivity.mBinding.answerDetailViewAllComment.setOnClickListener (
                AnswerDetailCommentsClickListener(this))
            val format = Util.numberToKNumber(detailActivity. data?.agreeSum!!.toInt())
            val relationShip = detailActivity.data?.relationShip!!
            detailActivity.mBinding.answerDetailBottomLikeText.text = "赞同 $format"
            if (detailActivity.data?.likeSum!! != "0") {
                detailActivity.mBinding.answerDetailBottomLikeNumber.text = Util.numberToKNumber(detailActivity.data?.likeSum!!.toInt())
            }
            if (detailActivity.data?.commentSum!! != "0") {
                detailActivity.mBinding.answerDetailBottomCommentNum.text = Util.numberToKNumber(detailActivity. data?.commentSum!!.toInt())
            }
            if (detailActivity. data?.collectSum!! != "0") {
                detailActivity.mBinding.answerDetailBottomCollectNum.text = Util.numberToKNumber(detailActivity.data?.collectSum!!.toInt())
            }
            try {
                val pMap = LinkedHashMap<String, String>()
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                pMap["id"] = detailActivity. data?.answerId!!
                pMap["title"] = detailActivity. data?.questionTitle!!
                pMap["time"] = sdf.format(Date())
                pMap["answerCount"] = detailActivity.intent.getStringExtra("answerCount")!!
                pMap["userId"] = detailActivity.data?.userId!!
                AppFacRoute.addHistory(detailActivity, 9, detailActivity.data?.answerId!!.toLong(), detailActivity.data?.answerContent, detailActivity.data?.questionTitle, "", "", Util.getGson().toJson(pMap))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (detailActivity.data == null) {
            detailActivity.mBinding.state.publicState.visibility = View.VISIBLE
            detailActivity.mBinding.state.publicStateBtn.visibility = View.VISIBLE
            detailActivity.mBinding.state.publicStateImg.setImageResource(R. mipmap.dhlf_no_internet)
            detailActivity.mBinding.state.publicStateBtn.setText(R.string.dhlf_click_ref)
            detailActivity.mBinding.state.publicStateBtn.isClickable = true
            detailActivity.mBinding.state.publicStateBtn.setOnClickListener (
                AnswerDetailRetryClickListener(this))
        }
        detailActivity.mBinding.answerDetailBottomOut.visibility = View.VISIBLE
    }
}
