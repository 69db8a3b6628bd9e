/*
 * Binds one question row: it sets the user's nickname and question title, loads the avatar through
 * GlideUtils with a shared placeholder, and opens QuestionDetailActivity with the question id when
 * tapped.
 */
package com.fenralia.app.style.dahe.adapter

import android.graphics.drawable.Drawable
import android.view.View

import androidx.core.content.ContextCompat

import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.app.dahelifang.util.OnClickDeWeight
import com.fenralia.app.assembly.util.GlideUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.databinding.DaheNewsdetailQusetionInfoBinding
import com.fenralia.app.style.dahe.bean.QuestionInfo

class DHQInfoHolder(binding: DaheNewsdetailQusetionInfoBinding) :
    VH<DaheNewsdetailQusetionInfoBinding, QuestionInfo>(binding) {
    var placeHolder: Drawable? = null
    /**
     * The placeholder drawable is loaded once per holder and reused on every bind.
     */
    init {
        placeHolder = ContextCompat.getDrawable(itemView.context,R.drawable.default_user_head_dhlf)
    }
    override fun update(data: QuestionInfo) {

        // The listener is replaced on each update, so a recycled row opens the question it
        // currently shows, not an earlier one.
        binding.root.setOnClickListener(object : OnClickDeWeight() {
            override fun onClickDeWeight(v: View?) {
                QuestionDetailActivity.StartObj.startActivity(
                    v?.context!!,
                    data.questionItem.questionId.toString()
                )
            }
        })

        binding.userName.text = data.questionItem.userNick.toString();
        GlideUtils.loadUrl(
            data.questionItem.userPic.toString(),
            binding.userIcon,
            null,
            placeHolder,
            false,
            true
        )
        binding.questionInfo.text = data.questionItem.questionTitle.toString()
    }
}
