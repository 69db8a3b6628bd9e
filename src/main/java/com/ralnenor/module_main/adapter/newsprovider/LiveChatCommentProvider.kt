/*
 * Renders a live chat comment as nickname, colon and content, with the nickname part tinted. After
 * layout it picks the row background by line count: a one-line comment gets the rounded pill, and
 * a longer one the other shape.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_common.model.CommentModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LiveChatType

class LiveChatCommentProvider : BaseItemProvider<CommentModel>() {
     override val itemViewType get() = LiveChatType.Comment.type
    override val layoutId get() = R.layout.item_live_chat_comment
    override fun convert(helper: BaseViewHolder, item: CommentModel) {
        val text = (item.u_nickname ?: "")+":"+item.c_content
        val tvComment = helper.getView<TextView>(R.id.tvChatComment)
        val rlLayout = helper.getView<RelativeLayout>(R.id.rlComment)
      //处理昵称颜色
        var spannable = SpannableString(text)
        // A null nickname is taken as empty here as in the string above, so only the colon is colored.
        spannable.setSpan(ForegroundColorSpan(Color.parseColor("#7ACAFF")),0,(item.u_nickname ?: "").length+1,Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // Example: nickname "ab" and content "hi" give "ab:hi", and indices 0 to 3 are tinted,
        // ending right after the colon.
        helper.setText(R.id.tvChatComment, spannable)

        //根据行数设置圆角
        tvComment.post {
            // lineCount is only known once the text is laid out, which is why this check runs
            // inside post and not right after setText.
            if (tvComment.lineCount == 1) {
                rlLayout.setBackgroundResource(R.drawable.bg_33000000_r_16)
            } else {
                rlLayout.setBackgroundResource(R.drawable.bg_40000000_r4)
            }
        }
    }

}
