/*
 * Shows hot-topic search results in a RecyclerView, binding each row's title and avatar and then
 * either a discussion/read count line or an add-topic label. A row click passes its adapter
 * position to the constructor's callback, and the caller looks up the matching entry in its own
 * list.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemHotTopicSearchBinding
import com.ralnenor.module_main.model.HotTopicModel
import me.shouheng.utils.ktx.onDebouncedClick

class HotTopicSearchAdapter(private val data: List<HotTopicModel>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<HotTopicSearchAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemHotTopicSearchBinding>(itemView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(parent.context).inflate(R.layout.item_hot_topic_search, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // Nothing is bound when the view holder has no binding, so a recycled row keeps whatever
        // it last showed.
        holder.binding?.run {
            val model = data[position]
            tvName.text = model.title
            ivIcon.load(model.avatar, R.drawable.loading)
            val isHave = model.is_have
            // A first entry that does not exist yet is offered as a new topic
            if (position == 0 && isHave == 0) {
                tvDesc.gone()
                tvAddTopic.visible()
            } else {
                tvDesc.visible()
                tvAddTopic.gone()
                // Missing counts show as zero, e.g. discuss_num 12 and read_num null give "12讨论数 ·
                // 0阅读数".
                tvDesc.text = "${model.discuss_num?:0}讨论数 · ${model.read_num?:0}阅读数"
            }
            // The listener is set again on every bind, so a recycled row reports its newest
            // position.
            root.onDebouncedClick {
                onItemClick.invoke(position)
            }
        }
    }
}
