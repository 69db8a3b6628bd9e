/*
 * Binds one answer row under a question: author name and avatar, answer text, relative time, like
 * count and, on a question's last row, a link to the whole question. Tapping the row opens the
 * answer detail. Tapping the like count sends a LIKE request through otpRequest, with this holder
 * as the CodeSnippet callback, and code() handles the response. The reply being liked is kept in
 * likedItem and compared by reference with the like button's tag, because the recycled row may be
 * bound to another reply before the response arrives.
 */
package com.fenralia.app.style.dahe.adapter

import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.app.dahelifang.util.CodeSnippet
import com.app.dahelifang.util.OnClickDeWeight
import com.app.dahelifang.util.Util
import com.google.gson.reflect.TypeToken
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionReplyBinding
import com.fenralia.app.newsmodule.utils.ToastUtil
import com.fenralia.app.style.dahe.bean.DHNewsQuestionItem
import com.fenralia.app.style.dahe.bean.DHNewsQuestionReplyItem
import com.fenralia.app.style.dahe.bean.QuestionReply
import com.fenralia.app.style.dahe.utils.LIKE
import com.fenralia.app.style.dahe.utils.otpRequest

class DHQReplyHolder(binding: DaheNewsdetailQusetionReplyBinding) :
    VH< DaheNewsdetailQusetionReplyBinding, QuestionReply>(binding),CodeSnippet {

    /**
     * Loaded once per holder in init and reused as the placeholder for every avatar load in
     * update.
     */
    var placeHolder : Drawable?  = null

    /**
     * The reply whose like request is under way; the row may be bound to another reply before the
     * response arrives.
     */
    var likedItem : DHNewsQuestionReplyItem? = null

    init {
        placeHolder = ContextCompat.getDrawable(itemView.context,R.drawable.default_user_head_dhlf)

        // The tag is set in update only when the link is shown; a null tag makes the tap do
        // nothing.
        binding.viewAll.setOnClickListener {
            val item = it.tag as DHNewsQuestionItem?
            item?.let { question ->
                QuestionDetailActivity.StartObj.startActivity(it.context, question.questionId.toString())
            }
        }

        binding.likeCount.setOnClickListener {
            val item = it.tag as DHNewsQuestionReplyItem?
            val relationship = item?.relationShip
            // A reply without relationShip cannot be liked, because its current isAgree state is
            // sent with the request.
            if (item == null || relationship == null) return@setOnClickListener
            // Stays unclickable until code() runs, so only one like request per holder is in
            // flight at a time.
            binding.likeCount.isClickable = false
            likedItem = item
            otpRequest(
                it.context,
                LIKE,
                item?.answerId!!,
                item?.relationShip?.isAgree!!,
                this@DHQReplyHolder,
                userId = item?.userId!!
            )
        }
    }

    /**
     * The row click listener is replaced on each bind so that it captures the current answer and
     * question rather than the ones the recycled row showed before.
     */
    override fun update(data: QuestionReply) {
        binding.root.setOnClickListener(object : OnClickDeWeight(){
            override fun onClickDeWeight(v: View?) {
                AnswerDetailActivity.StartObj.startActivity(v!!.context, data.reply.answerId.toString(),
                    data.questionItem.questionTitle,data.questionItem.answerSum.toString())
            }
        })

        // code() compares this tag with the liked reply to know whether the row still shows it.
        binding.likeCount.tag = data.reply
        // A reply with a null relationShip is shown as not yet liked.
        binding.likeCount.isSelected = data.reply.relationShip?.isAgree ?: false
        binding.userName.text = data.reply.userNick.toString()
        GlideUtils.loadUrl(
            data.reply.userPic.toString(),
            binding.userIcon,
            null,
            placeHolder,
            false,
            true
        )

        binding.questionReply.text = data.reply.answerContent.toString()

        var likes  = data.reply.agreeSum
        // Negative counts are shown as zero; for example, -1 shows "0".
        if(likes< 0){
            likes = 0
        }
        binding.likeCount.text = likes.toString()

        binding.publishDate.text = Util.date2lastTime(data.reply.addTime).toString()

        // Only a question's last reply row may carry the link. The else branches hide it again
        // because a recycled row may have shown it before. For example, 2 answers in the list with
        // answerSum 5 show the link with the number 5.
        if(data.isLastReply){
            val haveMoreReplyData = (data.questionItem.answers?.size ?: 0) >2
                    || data.questionItem.answerSum > 2 // 回答列表或回答计数超过2条

            if (haveMoreReplyData) {
                // 需要显示"查看全部"
                binding.viewAll.text =
                    "查看全部${data.questionItem.answerSum}个回答"
                binding.viewAll.visibility = View.VISIBLE
                binding.viewAll.tag = data.questionItem
            } else {
                binding.viewAll.visibility = View.GONE
            }
        } else {
            binding.viewAll.visibility = View.GONE
        }
    }

    /**
     * Response for the like request: re-enables the button, flips isAgree of the liked reply locally
     * and keeps the count sent back under "agreeSum"; the row shows them while it still shows that
     * reply.
     */
    override fun code(any: Any?) {
        binding.likeCount.isClickable = true
        Log.w("AFK", "")
        val item = likedItem
        item?.relationShip?.let {
        }
        // No liked reply or a null response leaves the like state unchanged, but the button is
        // already re-enabled.
        if (item == null) return
        if (any == null) return
        // The response is expected to be a JSON object whose values are strings, read into a map.
        val it =   any as String
        val map = Util.getGson()
            .fromJson<Map<String, String>>(
                it,
                object : TypeToken<Map<String, String>>() {

                }.type
            )
        // isAgree is toggled locally whatever the map holds, so the liked state follows the
        // request rather than the server's answer.
        item.relationShip?.let {
            it.isAgree =  !it.isAgree
        }
        val s: String? = map["agreeSum"]
        // A missing or non-numeric agreeSum keeps the old count in the model.
        s?.toIntOrNull()?.let { item.agreeSum = it }
        if(item.relationShip?.isAgree!!)
            ToastUtil.show(itemView.context,"已赞同")
        else
            ToastUtil.show(itemView.context,"已取消")
        // If the row now shows another reply, only the model is updated, and that reply shows the
        // new state when it is bound again.
        if (binding.likeCount.tag !== item) return
        binding.likeCount.isSelected  = item.relationShip?.isAgree!!
        binding.likeCount.text = s.toString()
    }
}
