/*
 * Drives a banner carousel of live sessions, each page showing a cover image, title, start day and
 * time, and a subscribe toggle. The library's BannerAdapter supplies each LiveModel and its
 * position to onBindView. The toggle's label and selected state come from the model's subscribe
 * field. Its click reports the opposite action and the position to subscribeListener, which the
 * caller owns.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemLiveBannerBinding
import com.ralnenor.module_main.model.LiveModel
import com.youth.banner.adapter.BannerAdapter
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * subscribeListener gets true to request subscribing, and false to request cancelling.
 */
class LiveBannerAdapter(
    list: List<LiveModel>,
    private val subscribeListener: (subscribe: Boolean, position: Int) -> Unit
) :
    BannerAdapter<LiveModel, LiveBannerAdapter.VH>(list) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            LayoutInflater.from(parent.context).inflate(R.layout.item_live_banner, parent, false)
        )
    }

    override fun onBindView(holder: VH, data: LiveModel, position: Int, size: Int) {
        val binding = holder.binding ?: return
        // Uses the first image path, or an empty string when the list is null or empty.
        binding.ivCover.load(
            data.live_image_path.takeIf { !it.isNullOrEmpty() }?.get(0) ?: "", R.drawable.loading,
            corner = 4.dp
        )
        binding.tvTitle.text = data.live_title
        // Any subscribe value other than 1 counts as not subscribed.
        if (data.subscribe != 1) {
            binding.tvSubscribe.isSelected = false
            binding.tvSubscribe.text = "预约"
            binding.tvSubscribe.onDebouncedClick {
                subscribeListener(true, position)
            }
        } else {
            binding.tvSubscribe.isSelected = true
            binding.tvSubscribe.text = "已预约"
            binding.tvSubscribe.onDebouncedClick {
                subscribeListener(false, position)
            }
        }
        binding.tvTime.text = "${data.start_day} ${data.start_time}"
    }

    /**
     * The binding is taken from the inflated view, and onBindView skips the page if it is null.
     */
    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = DataBindingUtil.bind<ItemLiveBannerBinding>(itemView)
    }

}
