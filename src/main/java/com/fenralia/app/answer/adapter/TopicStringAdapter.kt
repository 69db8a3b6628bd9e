package com.fenralia.app.answer.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.answer.R
import com.fenralia.app.answer.entity.TopicBean

/**
 * The topics chosen for a question, in a row under its title: each shows its name (a tap removes it).
 */
class TopicStringAdapter(layoutResId: Int) : BaseQuickAdapter<TopicBean, BaseViewHolder>(layoutResId) {
    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        helper.setText(R.id.text_topic_name, "#" + item.topicName)
    }
}
