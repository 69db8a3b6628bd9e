/*
 * Shows the reward button under an article, the reward count, and up to eight overlapping avatars
 * of people who gave a reward. Taps on the reward text go, debounced, to the onRewardClick
 * callback set by the host. setData decides what is visible from a RewardInfoModel.
 */
package com.ralnenor.module_main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.margin
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ArrayRecyclerAdapter
import com.ralnenor.module_main.databinding.ViewRewardBottomBinding
import com.ralnenor.module_main.model.RewardInfoModel

import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 文章底部打赏视图
 *
 */
class RewardBottomView(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    private val binding: ViewRewardBottomBinding =
        DataBindingUtil.inflate<ViewRewardBottomBinding>(
            LayoutInflater.from(context),
            R.layout.view_reward_bottom,
            this,
            true
        )

    init {
        // The lambda reads onRewardClick at tap time, so a callback assigned after construction is
        // still used; while it is null a tap does nothing.
        binding.tvReward.onDebouncedClick {
            onRewardClick?.invoke()
        }
    }

    //打赏点击事件
    var onRewardClick: (() -> Unit)? = null

    fun setData(rewardInfo: RewardInfoModel?) {
        // A missing model, a null count or the string "0" hides both the count and the avatar row;
        // the reward text itself stays as it is.
        if (rewardInfo?.reward_count == null || rewardInfo.reward_count == "0") {
            binding.tvRewardNumber.gone()
            binding.rvRewardAvatar.gone()
        } else {
            binding.tvRewardNumber.visible()
            binding.tvRewardNumber.text = "已有${rewardInfo.reward_count}人赞赏"
            binding.rvRewardAvatar.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            val rewardList = rewardInfo.reward_list
            // A non-zero count with no list still shows the count text but hides the avatars.
            if (rewardList == null || rewardList.isEmpty()) {
                binding.rvRewardAvatar.gone()
            } else {
                binding.rvRewardAvatar.visible()
                binding.rvRewardAvatar.adapter =
                    ArrayRecyclerAdapter(rewardList.take(8), R.layout.item_reward_avatar) { itemView, position ->
                        if (itemView is ImageView) {
                            itemView.load(rewardList[position].u_avatar, R.drawable.default_avatar)
                            // Every avatar after the first is pulled 5dp left to overlap its
                            // neighbour. Position 0 resets its margin to zero because a recycled
                            // view may still carry the negative margin.
                            if (position > 0) {
                                itemView.margin(left = -(5.dp))
                            } else {
                                itemView.margin(left = 0)
                            }
                        }
                    }
            }
        }
    }
}
