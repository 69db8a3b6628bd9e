/*
 * Binds one MsgLikeBean to each row of a notification list. BaseQuickAdapter calls convert with a
 * recycled holder for each row shown. convert fills the row from the item's question and that
 * question's first answer. It then sets the action text from actiontype and registers two child
 * views for click callbacks.
 */
package com.fenralia.app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.newsmodule.R
import com.model.MsgLikeBean

class MsgLikeAdapter(layoutResId: Int) : BaseQuickAdapter<MsgLikeBean, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: MsgLikeBean?) {
        val imgHead = helper.getView<ImageView>(R.id.img_head)
        val txtName = helper.getView<TextView>(R.id.txt_name)
        val textTime = helper.getView<TextView>(R.id.text_time)
        val txtAnswer = helper.getView<TextView>(R.id.txt_answer)
        val txtQuestion = helper.getView<TextView>(R.id.txt_question)
        val txtAnswerCount = helper.getView<TextView>(R.id.txt_answer_count)
        val txtLike = helper.getView<TextView>(R.id.txt_like)
        val txtAction = helper.getView<TextView>(R.id.txt_action)
        item?.apply {
            question?.apply {
                // Avatar, name, time and answer text are set only when the question has at least
                // one answer, and are reset to defaults otherwise.
                if (answers != null && answers!!.isNotEmpty()) {
                    // The avatar and name come from the question's userDto, while the text comes
                    // only from answers[0]; any later answers are ignored.
                    GlideUtils.loadUrl(
                        userDto.userPic,
                        imgHead,
                        drawable = mContext.resources.getDrawable(R.drawable.default_user_head_dhlf)
                    )
                    txtName.text = userDto.userName
                    textTime.text = addTime
                    txtAnswer.text = answers!![0].answerContent
                } else {
                    // Holders are reused across rows, so without this reset a row with no answers
                    // would keep the previous row's avatar and text.
                    imgHead.setImageDrawable(mContext.resources.getDrawable(R.drawable.default_user_head_dhlf))
                    txtName.text = ""
                    textTime.text = ""
                    txtAnswer.text = ""
                }
                txtQuestion.text = questionTitle

                // For example, followSum 5 and answerSum 2 render as "5赞同 · 2回答".
                txtAnswerCount.text = "${followSum}赞同 · ${answerSum}回答"
            }
        }
        // actiontype 3 is a "like"; every other type is shown as an agreement
        if(item!=null&&item.actiontype==3){
            txtAction.text="喜欢 你发布的回答"
        }else{
            txtAction.text="赞同 你发布的回答"
        }
        // The like view is hidden in every row, whatever the item holds.
        txtLike.visibility=View.GONE
        // The adapter's item-child click listener receives taps on these ids and tells them apart
        // by view id.
        helper.addOnClickListener(R.id.question_layout)
        helper.addOnClickListener(R.id.txt_like)
    }
}
