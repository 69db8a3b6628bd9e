package com.fenralia.app.answer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.answer.R
import com.fenralia.app.answer.entity.TopicBean

/**
 * The topics to pick from: name, question count and the add / added button (text_action, a child click).
 */
class TopicAdapter(layoutResId: Int) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        helper.setText(R.id.text_topic_name, item.topicName)
            .setText(R.id.text_topic_num, item.questionNum.toString() + "个问题")
            .setText(R.id.text_action, if (item.isSelected) "已添加" else "添加")
            .addOnClickListener(R.id.text_action)
    }
}
