/*
 * Lists one level of regions with single selection among leaf regions, meaning those whose
 * children list is empty. Rows with children show the enter arrow and pass their item to
 * toNextLevel instead of being selectable. Each change of selectPosition redraws all rows through
 * notifyDataSetChanged, so the old highlight clears. The owner learns of picks and deselections
 * through onRegionSelect.
 */
package com.ralnenor.module_main.widget

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemRegionSelectBinding
import com.ralnenor.module_main.model.RegionModel

import me.shouheng.utils.ktx.onDebouncedClick

class MyRegionSelectAdapter(private val dataList: List<RegionModel>) : RecyclerView.Adapter<MyRegionSelectAdapter.VH>() {

    var toNextLevel: ((RegionModel) -> Unit) = {}
    var onRegionSelect: ((RegionModel?) -> Unit) = {}

    class VH(val binding: ItemRegionSelectBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * -1 means no leaf is picked. This is a row position, not an item.
     */
    private var selectPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_region_select,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = dataList[position]
        holder.binding.tvRegion.text = item.re_name
        if (item.children.isEmpty()) {
            holder.binding.ivEnter.gone()
        }else {
            holder.binding.ivEnter.visible()
        }
        val context = holder.binding.root.context
        // The else branch also resets the row, since recycled holders keep the background and icon
        // of the item they showed before.
        if (selectPosition == position && item.children.isEmpty()) {
            holder.binding.root.setBackgroundColor(context.resources.getColor(R.color.color_f5f5f5))
            holder.binding.ivSelect.visible()
        }else {
            holder.binding.root.setBackgroundColor(context.resources.getColor(R.color.white))
            holder.binding.ivSelect.gone()
        }
        holder.binding.root.onDebouncedClick {
            if (item.children.isEmpty()) {
                // Clicking the picked leaf again clears the choice and reports null, which lets
                // the owner tell a deselection from a new pick.
                if (selectPosition == position) {
                    selectPosition = -1
                    onRegionSelect(null)
                    notifyDataSetChanged()
                    return@onDebouncedClick
                }
                selectPosition = position
                onRegionSelect(item)
                notifyDataSetChanged()
            }else {
                toNextLevel(item)
            }
        }
    }



    override fun getItemCount(): Int {
        return dataList.size
    }
}
