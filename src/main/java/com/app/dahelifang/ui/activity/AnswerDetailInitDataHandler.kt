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
import com.renvivel.dahelifang.databinding.ActivityAnswerDetailDgwBinding
import java.text.SimpleDateFormat
import java.util.Date

class AnswerDetailInitDataHandler(
    val activity: AnswerDetailActivity,
    private val count: String
) : CodeSnippet {
    private val detailActivity get() = activity
    override fun code(t: Any?) {
        detailActivity.loading(false)
        (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).defLoading.visibility = View.GONE
        if (t != null && (t as ResponseBean).state == "200" && Util.checkJson(t.data)) {
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).mScroll.visibility = View.VISIBLE
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).bottomOut.visibility = View.VISIBLE
            detailActivity.data = Util.getGson().fromJson(t.data,AnswerDetailBean::class.java)
            detailActivity.data?.questionTitle = detailActivity.intent.getStringExtra("questionTitle")!!
            if(detailActivity.commentAdapter==null){
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailCommentList.layoutManager = LinearLayoutManager(
                    detailActivity, RecyclerView.VERTICAL, false)
                detailActivity.commentAdapter = ReplyAdapter(detailActivity, count.toDouble().toInt(),detailActivity.commentList,detailActivity.data?.userNick,detailActivity.data?.userId,0)
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailCommentList.adapter = detailActivity.commentAdapter
            }
            //认证图标不为空时加载
            if(!Util.isEmp(detailActivity.data?.userAuthIcon)){
                Util.loadImage(detailActivity.data?.userAuthIcon, detailActivity,(detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailAuthIoc)
            }
            detailActivity.loadComment(detailActivity.data?.answerId)
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).bean = detailActivity.data
            Util.loadImage(detailActivity.data?.userPic, (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerHeadImage.context,(detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerHeadImage, detailActivity.resources.getDrawable(
                R.mipmap.user_home_default_image)
            )
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerHeadImage.setOnClickListener (
                AnswerDetailUserClickListener(this))
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).questionTitle.setOnClickListener (
                AnswerDetailQuestionClickListener(this))
            detailActivity. myWebViewClient = MyWebViewClient(AnswerDetailWebStateListener(this))
            detailActivity. myWebViewClient?.addLoadUriFilter(AnswerDetailWebUriFilter(this))
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailContent.webViewClient = detailActivity. myWebViewClient!!
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailContent.addJavascriptInterface(
                JsCallJava(detailActivity, detailActivity.data?.questionTitle, AnswerDetailJsCallback(this)),
                "android"
            )
            val questionHtml = detailActivity.webViewReplaceNative?.replace(detailActivity.data?.answerContentHtml)
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailContent.loadDataWithBaseURL(
                null,
                questionHtml.orEmpty(),
                "text/html",
                "utf-8",
                null
            )
            if (AppConfig.userInfo != null && detailActivity.data?.userId == AppConfig.userInfo.userid) {
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailAttention.visibility = View.GONE
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).userHomeAttentionBtn.visibility = View.GONE
            } else if (detailActivity.data?.flag!!) {
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailAttention.visibility = View.GONE
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).userHomeAttentionBtn.visibility = View.VISIBLE
            } else {
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailAttention.visibility = View.VISIBLE
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).userHomeAttentionBtn.visibility = View.GONE
            }
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailViewAll.text = "查看全部" + detailActivity.intent.getStringExtra("answerCount") + "个回答"
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailViewAll.setOnClickListener (
                AnswerDetailQuestionOpenClickListener(this))
            detailActivity.agreeSum = detailActivity.data?.agreeSum!!.toInt()
            detailActivity.likeSum = detailActivity.data?.likeSum!!.toInt()
            detailActivity.collectSum = detailActivity.data?.collectSum!!.toInt()
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                detailActivity.changeFooters(detailActivity.data?.relationShip!!)
            }
            if (AppConfig.userInfo != null && AppConfig.userInfo.isLogin) {
                Util.loadImage(AppConfig.userInfo.avatar, detailActivity, (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailUserHead as ImageView)
            }
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailCommentImage1.setOnClickListener (
                detailActivity.onCommentClick
            )
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailCommentImage2.setOnClickListener (
                detailActivity.onCommentClick
            )
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailViewAllComment.text = "全部评论(${ Util.numberToKNumber(detailActivity.data?.commentSum!!.toInt())})"
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailViewAllComment.visibility = View.VISIBLE
            val layoutParams = (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerAddCommentOut.layoutParams as LinearLayout.LayoutParams
            if (detailActivity.data?.commentSum!!.toInt() == 0) {
                layoutParams.setMargins(Util.dip2px( 15f), Util.dip2px( 12f), Util.dip2px( 15f), Util.dip2px( 12f))
            } else {
                layoutParams.setMargins(Util.dip2px( 15f), 0, Util.dip2px( 15f), Util.dip2px( 12f))
            }
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerAddCommentOut.layoutParams = layoutParams
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerAddCommentOut.requestLayout()
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailViewAllComment.setOnClickListener (
                AnswerDetailCommentsClickListener(this))
            val format = Util.numberToKNumber(detailActivity. data?.agreeSum!!.toInt())
            val relationShip = detailActivity.data?.relationShip!!
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailBottomLikeText.text = "赞同 $format"
            if (detailActivity.data?.likeSum!! != "0") {
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailBottomLikeNumber.text = Util.numberToKNumber(detailActivity.data?.likeSum!!.toInt())
            }
            if (detailActivity.data?.commentSum!! != "0") {
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailBottomCommentNum.text = Util.numberToKNumber(detailActivity. data?.commentSum!!.toInt())
            }
            if (detailActivity. data?.collectSum!! != "0") {
                (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailBottomCollectNum.text = Util.numberToKNumber(detailActivity.data?.collectSum!!.toInt())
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
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).state.publicState.visibility = View.VISIBLE
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).state.publicStateBtn.visibility = View.VISIBLE
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).state.publicStateImg.setImageResource(R. mipmap.dhlf_no_internet)
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).state.publicStateBtn.setText(R.string.dhlf_click_ref)
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).state.publicStateBtn.isClickable = true
            (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).state.publicStateBtn.setOnClickListener (
                AnswerDetailRetryClickListener(this))
        }
        (detailActivity.mBinding as ActivityAnswerDetailDgwBinding).answerDetailBottomOut.visibility = View.VISIBLE
    }
}
