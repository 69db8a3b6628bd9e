/*
 * Binds one NewMsgBean to each row of a question list, with each row previewing its first answer.
 * For each bound row, convert fills the author, time, text and like icon from answers[0], or
 * clears them when there is no answer. It then writes the question title and answer count and
 * registers the question area and like view for child clicks.
 */
package com.fenralia.app.adapter

import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.newsmodule.R
import com.model.NewMsgBean

class NewMsgAdapter(layoutResId: Int) : BaseQuickAdapter<NewMsgBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: NewMsgBean?) {
        val imgHead = helper.getView<ImageView>(R.id.img_head)
        val txtName = helper.getView<TextView>(R.id.txt_name)
        val textTime = helper.getView<TextView>(R.id.text_time)
        val txtAnswer = helper.getView<TextView>(R.id.txt_answer)
        val txtQuestion = helper.getView<TextView>(R.id.txt_question)
        val txtAnswerCount = helper.getView<TextView>(R.id.txt_answer_count)
        val txtLike = helper.getView<TextView>(R.id.txt_like)
        item?.apply {
            // Row fields and the like icon are filled from the first answer when one exists; with
            // none, they are reset to their defaults.
            if (answers != null && answers!!.isNotEmpty()) {
                // Avatar, nick and time come from the first answer's own fields, not from a user
                // object on the question.
                GlideUtils.loadUrl(
                    answers!![0].userPic,
                    imgHead,
                    drawable = mContext.resources.getDrawable(R.drawable.default_user_head_dhlf)
                )
                txtName.text = answers!![0].userNick
                textTime.text = answers!![0].addTime
                txtAnswer.text = answers!![0].answerContent
                // Both branches set the left drawable, so a recycled holder never keeps the
                // previous row's icon: isLove true shows icon_like_msg, false shows
                // icon_unlike_msg.
                if (answers!![0].relationShip.isLove) {
                    txtLike.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable( R.drawable.icon_like_msg), null, null, null)
                } else {
                    txtLike.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable( R.drawable.icon_unlike_msg), null, null, null)
                }
            } else {
                imgHead.setImageDrawable(mContext.resources.getDrawable(R.drawable.default_user_head_dhlf))
                txtName.text = ""
                textTime.text = ""
                txtAnswer.text = ""
                // With no answer, the icon falls back to the unliked drawable, to match the
                // cleared fields.
                txtLike.setCompoundDrawablesWithIntrinsicBounds(mContext.resources.getDrawable( R.drawable.icon_unlike_msg), null, null, null)
            }
            txtQuestion.text = questionTitle
            // For example, answerSum 3 renders as "3回答"; unlike the like-notification row, no
            // agreement count is shown here.
            txtAnswerCount.text = "${answerSum}回答"
        }
        // These ids are delivered to the adapter's item-child click listener, which separates
        // question taps from like taps by view id.
        helper.addOnClickListener(R.id.question_layout)
        helper.addOnClickListener(R.id.txt_like)
    }
}
