/*
 * Binds hot topics to rows with a title, counts, an avatar and a follow checkbox whose checked
 * state and label come from each model's is_attention. A row tap calls onItemClick with the
 * position. A checkbox tap calls followAction with the position and whether to follow. The adapter
 * never changes datas itself, so a new follow state appears only after the caller updates the data
 * and the row is bound again.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemHotTopicFollowBinding
import com.ralnenor.module_main.model.HotTopicModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 热门话题关注
 */
class HotTopicFollowAdapter(
    private var datas: List<HotTopicModel>,
    private val onItemClick: (Int) -> Unit,
    private val followAction: (Int, Boolean) -> Unit
) : RecyclerView.Adapter<HotTopicFollowAdapter.VH>() {

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemHotTopicFollowBinding? = DataBindingUtil.bind(itemView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hot_topic_follow, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val binding = holder.binding ?: return
        val model = datas[position]
        binding.tvName.text = model.title
        // Null counts display as 0, so discuss_num null with read_num 5 gives "0讨论数 · 5阅读数".
        binding.tvDesc.text = "${model.discuss_num ?: 0}讨论数 · ${model.read_num ?: 0}阅读数"
        binding.ivIcon.load(model.avatar, R.drawable.loading)

        binding.root.onDebouncedClick {
            onItemClick(position)
        }

        // Any is_attention value other than 1 counts as not followed, and a tap then asks to
        // follow (true). A value of 1 shows 已关注, and a tap then asks to unfollow (false).
        if (model.is_attention != 1) {
            binding.cbFollow.isChecked = false
            binding.cbFollow.text = "关注"
            // The click listener is set again on every bind, so its boolean always matches the
            // state drawn for this position.
            binding.cbFollow.onDebouncedClick {
                followAction(position, true)
            }
        } else {
            binding.cbFollow.isChecked = true
            binding.cbFollow.text = "已关注"
            binding.cbFollow.onDebouncedClick {
                followAction(position, false)
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }
}
