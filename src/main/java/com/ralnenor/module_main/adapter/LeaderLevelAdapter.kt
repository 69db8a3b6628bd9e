/*
 * Shows a flat list of hierarchy entries, where each entry is either a "leader" row or another
 * kind of row. Leader rows show a leader icon with the position text, and the name only when
 * is_show is 0. Other rows show just the name. Any entry with children gets a right arrow.
 * Selection comes from each entry's isSelect, and taps report the position to the caller's
 * onItemClick.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.setDrawable
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemLeaderLevelBinding
import com.ralnenor.module_main.model.LeaderLevelModel

import me.shouheng.utils.ktx.onDebouncedClick

class LeaderLevelAdapter(
    private val context: Context,
    val list: MutableList<LeaderLevelModel>,
    private val onItemClick: (Int) -> Unit
) :
    RecyclerView.Adapter<CommonVH<ItemLeaderLevelBinding>>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemLeaderLevelBinding> {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_leader_level, parent, false)
        return CommonVH(view)
    }

    override fun onBindViewHolder(holder: CommonVH<ItemLeaderLevelBinding>, position: Int) {
        holder.binding?.run {
            if (list[position].type == "leader") {
                viewLine.gone()
                // The let block gives the name when is_show is 0, or else an empty string. Because
                // the name itself may be null, a fallback to "" follows.
                tvContent.text = (list[position].position ?: "") + " " + (list[position].is_show.let {
                    return@let if (it != null && it == 0) {
                        list[position].name
                    } else {
                        ""
                    }
                } ?: "")
                tvContent.setDrawable(
                    R.drawable.ic_leader_select_leader,
                    if (list[position].children.isNullOrEmpty()) null else R.drawable.item_right_arrow
                )
            } else {
                tvContent.text = list[position].name ?: ""
                tvContent.setDrawable(
                    null,
                    if (list[position].children.isNullOrEmpty()) null else R.drawable.item_right_arrow
                )
                // The divider shows only on a non-leader row that comes right after a leader row.
                // For the list [leader, dept, dept], only index 1 shows it. Index 0 never does,
                // since the range check fails.
                if ((position - 1 < list.size && position - 1 >= 0 && list[position - 1].type == "leader")) {
                    viewLine.visible()
                } else {
                    viewLine.gone()
                }
            }
            tvContent.isSelected = list[position].isSelect
            // Only the index is passed back. The caller reads list, which is public, to update
            // selection or go into children.
            tvContent.onDebouncedClick {
                onItemClick.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
