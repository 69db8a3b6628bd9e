/*
 * Shows a ranked leader list in which each row gets its 1-based rank, a name built from three
 * model fields, and one data value chosen by the constructor's dataType.
 */
package com.ralnenor.module_main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemLeaderDataListBinding
import com.ralnenor.module_main.model.LeaderDataModel

class LeaderDataListAdapter(private val list: List<LeaderDataModel>, private val dataType: Int) :
    RecyclerView.Adapter<CommonVH<ItemLeaderDataListBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemLeaderDataListBinding> {
        return CommonVH(LayoutInflater.from(parent.context).inflate(R.layout.item_leader_data_list, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CommonVH<ItemLeaderDataListBinding>, position: Int) {
        holder.binding?.run {
            // Positions 0 to 2, shown as ranks 1 to 3, are red, and later ranks are grey.
            tvIndex.setTextColor(Color.parseColor(if (position < 3) "#EA0E0E" else "#A1ABBF"))
            tvIndex.text = (position + 1).toString()
            // Null parts become empty and are joined with no separator.
            tvName.text = "${list[position].mbs_re_merger_name ?: ""}" +
                    "${list[position].mbs_department_name ?: ""}" +
                    "${list[position].mbs_position ?: ""}"
            // 1 picks mbs_show_do, 2 picks mbs_show_num, and any other value, such as 0 or 3,
            // picks mbs_proportion.
            tvData.text = when (dataType) {
                1 -> {
                    list[position].mbs_show_do ?: ""
                }
                2 -> {
                    list[position].mbs_show_num ?: ""
                }
                else -> {
                    list[position].mbs_proportion ?: ""
                }
            }
        }
    }
}
