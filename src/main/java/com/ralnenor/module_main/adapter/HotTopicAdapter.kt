/*
 * Binds hot topics to rows that show the title, discussion and read counts, the avatar, an
 * optional introduction and a rank badge for the first three rows. A tap reports only the row
 * position, so the caller looks up the topic in its own list.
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
import com.ralnenor.module_main.databinding.ItemHotTopicBinding
import com.ralnenor.module_main.model.HotTopicModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 热门话题
 */
class HotTopicAdapter(private val list: List<HotTopicModel>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<HotTopicAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Null when the inflated layout has no data binding; onBindViewHolder then leaves the row
         * unbound.
         */
        val binding: ItemHotTopicBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_topic, parent, false)
        return VH(view)
    }

    /**
     * Badge drawables for ranks one to three, indexed by adapter positions 0 to 2.
     */
    private val iconHotTopic = arrayOf(R.drawable.icon_hot_topic_1, R.drawable.icon_hot_topic_2, R.drawable.icon_hot_topic_3)

    override fun onBindViewHolder(holder: VH, position: Int) {
        val binding = holder.binding ?: return
        val model = list[position]
        binding.tvName.text = model.title
        // Missing counts read as 0, so discuss_num null with read_num 12 gives "0讨论数 · 12阅读数".
        binding.tvDesc.text = "${model.discuss_num ?: 0}讨论数 · ${model.read_num ?: 0}阅读数"
        binding.ivIcon.load(model.avatar, R.drawable.loading)

        // Hidden for both null and empty text and shown again otherwise, because a recycled holder
        // may still carry the previous row's visibility.
        if (model.introduction.isNullOrEmpty()) {
            binding.tvIntroduce.gone()
        } else {
            binding.tvIntroduce.visible()
            binding.tvIntroduce.text = model.introduction
        }

        // The position < 3 check keeps the index inside the three-entry iconHotTopic array.
        if (position < 3) {
            binding.ivIndex.visible()
            binding.ivIndex.setImageResource(iconHotTopic[position])
        } else {
            binding.ivIndex.gone()
        }

        binding.root.onDebouncedClick {
            onItemClick(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
