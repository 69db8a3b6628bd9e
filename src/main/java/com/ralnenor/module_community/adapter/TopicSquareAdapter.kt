package com.ralnenor.module_community.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_community.model.TopicSquareEntity
import com.ralnenor.module_main.R

/**
 * The hot subjects of 热点广场, ranked in list order and shown as #name#; a row (topicItem) opens the subject or,
 * when picking one for a post, hands it back.
 */
class TopicSquareAdapter : BaseQuickAdapter<TopicSquareEntity, BaseViewHolder>(R.layout.item_topic_square) {
    init {
        addChildClickViewIds(R.id.topicItem)
    }

    override fun convert(holder: BaseViewHolder, item: TopicSquareEntity) {
        holder.setText(R.id.tv_topic_rank, (holder.layoutPosition + 1).toString())
        holder.setText(R.id.tv_topic_name, "#" + item.displayName.ifEmpty { item.name } + "#")
    }
}
