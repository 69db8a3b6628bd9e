/*
 * Shows live broadcasts as RecyclerView rows, each with a cover, title, start time and either a
 * subscribe button or a status label, chosen by live_status. The adapter does not act on clicks
 * itself. A row tap passes its position to onItemClick. The subscribe button passes true
 * (subscribe) or false (cancel) plus the position to subscribeListener, so the owner must update
 * the list and refresh the row. A day header appears on the first row and on any row whose
 * start_day differs from the row before it, so one day's rows share a header only when they sit
 * next to each other.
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
import com.ralnenor.lib_base.utils.formatTime
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemSubsBinding
import com.ralnenor.module_main.model.LiveModel
import me.shouheng.utils.ktx.onDebouncedClick

class SubscribeAdapter(
    private val list: ArrayList<LiveModel>,
    private val onItemClick: (position: Int) -> Unit,
    private val subscribeListener: (flag: Boolean, position: Int) -> Unit
) : RecyclerView.Adapter<SubscribeAdapter.VH>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_subs, parent, false)
        return VH(view)
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        // If no binding exists for the view, the row is left showing whatever the recycled view
        // last held.
        val binding = holder.binding ?: return
        val model = list[position]
        // Only the first cover path is used; a null or empty list passes an empty string, with
        // R.drawable.loading as the placeholder.
        binding.ivCover.load(model.live_image_path?.let { if(it.isNotEmpty())it[0]  else ""} ?: "" , R.drawable.loading)
        binding.tvTitle.text = model.live_title
        // The position is captured at bind time, so rows must be rebound after items move for the
        // callbacks to get the current index.
        binding.root.onDebouncedClick {
            onItemClick(position)
        }
        // 1 = not started (subscribe button), 2 = live, 3 = ended, 4 = replay. Any other value
        // shows neither the subscribe button nor a status.
        when (model.live_status) {
            1 -> {
                binding.tvSubscribe.visible()
                binding.tvStatus.gone()
                //未预约
                if (model.subscribe != 1) {
                    // isSelected drives the selected-state styling, so it must be reset here as
                    // well as set in the subscribed branch.
                    binding.tvSubscribe.isSelected = false
                    binding.tvSubscribe.text = "预约"
                    binding.tvSubscribe.onDebouncedClick {
                        // 点击预约
                        subscribeListener(true, position)
                    }
                } else {
                    //有预约 点击取消预约
                    binding.tvSubscribe.isSelected = true
                    binding.tvSubscribe.text = "已预约"
                    binding.tvSubscribe.onDebouncedClick {
                        // 取消预约
                        subscribeListener(false, position)
                    }
                }
            }
            2 -> {
                binding.tvSubscribe.gone()
                binding.tvStatus.visible()
                binding.tvStatus.text = "直播中"
                // The icon goes on the left only; the other sides are cleared.
                binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    binding.tvStatus.resources.getDrawable(R.drawable.ic_live_ing_subs),
                    null,
                    null,
                    null
                )
            }
            3 -> {
                binding.tvSubscribe.gone()
                binding.tvStatus.visible()
                binding.tvStatus.text = "已结束"
                binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    binding.tvStatus.resources.getDrawable(R.drawable.ic_live_over_subs),
                    null,
                    null,
                    null
                )
            }
            4 -> {
                binding.tvSubscribe.gone()
                binding.tvStatus.visible()
                binding.tvStatus.text = "回放中"
                binding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                    binding.tvStatus.resources.getDrawable(R.drawable.ic_live_replay_subs),
                    null, null, null
                )
            }
            else -> {
                // Both views are hidden explicitly because a recycled row could still show the
                // previous item's button or status.
                binding.tvSubscribe.gone()
                binding.tvStatus.gone()
            }
        }
        binding.tvTime.text = model.start_time.toString()
        val size = list.size
        val i = position - 1
        // The first row has i = -1 and falls to the else branch, so it always shows the header.
        if (i >= 0 && size >= i) {
            // Example: start_day values [今天, 今天, 明天] give a header on rows 0 and 2 and none on row
            // 1.
            if (list[i].start_day != list[position].start_day) {
                binding.llDay.visible()
                binding.tvDay.text = list[position].start_day
                // For "today" and "tomorrow" the real date is appended. live_start_time is in
                // seconds, so it is multiplied by 1000; if it is null, the current time is used.
                if (list[position].start_day == "今天" || list[position].start_day == "明天"){

                    binding.tvDayAppend.visible()
                    binding.tvDayAppend.text = formatTime(
                        millis = list[position].live_start_time?.times(1000) ?: System.currentTimeMillis(),
                        pattern = "yyyy-MM-dd"
                    )
                }else{
                    // Hiding the date clears it on recycled rows, where it could still show from
                    // an earlier bind.
                    binding.tvDayAppend.gone()
                }
            } else {
                binding.llDay.gone()
            }
        } else {
            binding.llDay.visible()
            binding.tvDay.text = list[position].start_day

            if (list[position].start_day == "今天" || list[position].start_day == "明天"){
                binding.tvDayAppend.visible()
                binding.tvDayAppend.text = formatTime(
                    millis = list[position].live_start_time?.times(1000) ?: System.currentTimeMillis(),
                    pattern = "yyyy-MM-dd"
                )
            }else{
                binding.tvDayAppend.gone()
            }
        }
    }

    override fun getItemCount(): Int = list.size

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemSubsBinding? = DataBindingUtil.bind(itemView)
    }

}
