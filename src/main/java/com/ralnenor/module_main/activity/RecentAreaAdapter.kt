/*
 * RecyclerView adapter for the recent-area list in SelectAreaForChannelActivity. Each row shows a
 * RecommendChannelAreaModel's name and, on a debounced tap, passes that model to onClick. Rows are
 * inflated with the activity's inflater, and their binding is created once per VH.
 */
package com.ralnenor.module_main.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemRecentAreaBinding
import com.ralnenor.module_main.model.RecommendChannelAreaModel
import me.shouheng.utils.ktx.onDebouncedClick

internal class RecentAreaAdapter(private val activity: SelectAreaForChannelActivity, private val dataList: List<RecommendChannelAreaModel>,private val onClick:(RecommendChannelAreaModel)->Unit) : RecyclerView.Adapter<RecentAreaAdapter.VH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(activity).inflate(R.layout.item_recent_area, parent, false))
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.binding?.let {
            val model=dataList[position]

            it.tvAreaName.text=model.name
            // The listener is set again on every bind, so a recycled row always reports the model
            // now at its position.
            it.root.onDebouncedClick {
                onClick(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once when the holder is created; onBindViewHolder reuses this binding on every
         * rebind.
         */
        val binding: ItemRecentAreaBinding? = DataBindingUtil.bind<ItemRecentAreaBinding>(itemView)
    }
}
