/*
 * Shows a list of live videos under a single header row. Position 0 holds a subscription banner
 * built from bannerList, and every later position shows one entry from data, offset by one.
 * onCreateViewHolder picks the layout by view type, and onBindViewHolder casts the holder's
 * binding to the matching binding type before filling it. Clicks leave through the constructor
 * callbacks and the onItemClick property, which the caller can replace at any time.
 */
package com.ralnenor.module_main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemLiveSubsBinding
import com.ralnenor.module_main.databinding.ItemLiveVideoBinding
import com.ralnenor.module_main.model.LiveModel
import com.youth.banner.listener.OnBannerListener
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Row 0 always uses TYPE_BANNER and every other row TYPE_LIVE, as getItemViewType decides.
 */
private const val TYPE_BANNER = 1
private const val TYPE_LIVE = 2

/**
 * Description:直播视频列表
 */
class LiveVideoAdapter(
        private val bannerList: List<LiveModel>,
        private val data: List<LiveModel>,
        private val subscribeListener: (Boolean, Int) -> Unit,
        private val subsMoreListener: () -> Unit,
        private val subsItemClickListener: OnBannerListener<LiveModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

	/**
	 * item点击
	 */
	var onItemClick: (LiveModel) -> Unit = {}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == TYPE_BANNER) {
			val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_live_subs, parent, false)
			CommonVH<ItemLiveSubsBinding>(itemView)
		} else {
			val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_live_video, parent, false)
			CommonVH<ItemLiveVideoBinding>(itemView)
		}
	}

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		when (getItemViewType(position)) {
			TYPE_BANNER -> {
				// A null binding makes the row stay unbound instead of failing the cast.
				val binding = (holder as CommonVH<*>).binding as ItemLiveSubsBinding? ?: return
				// A new LiveBannerAdapter is made on every bind of row 0, so the banner reflects
				// the current bannerList.
				val adapter = LiveBannerAdapter(bannerList, subscribeListener)
				binding.banner.setAdapter(adapter)
				binding.banner.setOnBannerListener(subsItemClickListener)
				binding.tvMore.onDebouncedClick {
					subsMoreListener()
				}
				// The header row exists even with no banners; only its subscribe section is
				// hidden.
				if (bannerList.isEmpty()) {
					binding.layoutSubscribe.gone()
				} else {
					binding.layoutSubscribe.visible()
				}
			}
			TYPE_LIVE -> {
				val binding = (holder as CommonVH<*>).binding as ItemLiveVideoBinding? ?: return
				// Shift by one because row 0 is the header, so position 1 shows data[0].
				val model = data[position - 1]
				// Only the first image path is loaded; a null or empty list gives an empty string.
				binding.ivCover.load(model.live_image_path?.let {
					if (it.isEmpty()) {
						""
					} else {
						it[0]
					}
				} ?: "", R.drawable.loading)
				binding.tvTitle.text = model.live_title
				binding.tvPublisher.text = model.u_nickname
				// A null watch count is shown as 0.
				if ((model.live_watch_num ?: 0) < 10000) {
					binding.tvViewNum.text = "${model.live_watch_num ?: 0}人参与"
				} else {
					// Reached only with a non-null count of at least 10000. Both parts are
					// truncated, not rounded: 12345 gives 1 and 2, shown as 1.2w, and 19999 gives
					// 1.9w.
					val live_watch_num = model.live_watch_num!! / 10000
					val live_watch_num2 = model.live_watch_num!! % 10000 / 1000
					binding.tvViewNum.text = "${live_watch_num}.${live_watch_num2}w人参与"
				}
				// Status 4 is replay, 2 is live, 3 is ended; any other value clears the label's
				// text and icon.
				when (model.live_status) {
					4 -> {
						binding.tvLiveStatus.apply {
							text = "回放"
							setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_live_replay), null, null, null)
						}
					}
					2 -> {
						binding.tvLiveStatus.apply {
							text = "直播中"
							setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_live_ing), null, null, null)
						}
					}
					3 -> {
						binding.tvLiveStatus.apply {
							text = "已结束"
							setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.ic_live_over), null, null, null)
						}
					}
					else -> {
						binding.tvLiveStatus.apply {
							text = ""
							setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
						}
					}
				}

				// The listener is set again on each bind, so a recycled row reports the model it
				// now shows.
				binding.root.onDebouncedClick {
					onItemClick(model)
				}
			}
		}
	}

	/**
	 * One extra row for the header, so an empty data list still yields one row.
	 */
	override fun getItemCount(): Int = data.size + 1

	override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_BANNER else TYPE_LIVE

	class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
		val binding: ItemLiveVideoBinding? = DataBindingUtil.bind(itemView)
	}
}
