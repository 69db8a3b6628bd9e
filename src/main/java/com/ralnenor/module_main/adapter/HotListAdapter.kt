/*
 * Shows ranked hot lists as a vertical list of groups. Each group shows its name above a nested
 * vertical list of titles. The outer adapter binds one HotListModel per row and builds a fresh
 * inner adapter over that model's list on every bind. The inner adapter draws a rank badge and a
 * title for each entry. It forwards taps to the caller's single onItemClick callback, passing the
 * entry's n_id, n_type, n_first_channel and n_refer_source_id in that order.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemHotListBinding
import com.ralnenor.module_main.databinding.ItemHotListTitleBinding
import com.ralnenor.module_main.model.HotListModel
import com.lxj.androidktx.core.divider
import me.shouheng.utils.ktx.onDebouncedClick

class HotListAdapter(private val list: List<HotListModel>, private val onItemClick: (String, Int, Int, String) -> Unit) :
    RecyclerView.Adapter<CommonVH<ItemHotListBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemHotListBinding> {
        return CommonVH<ItemHotListBinding>(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_hot_list, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonVH<ItemHotListBinding>, position: Int) {
        // The row is bound only when the holder has a binding and the group's list is non-null;
        // otherwise nothing in the row is set.
        holder.binding?.let { binding ->
            list[position].list?.let { titleList ->
                binding.tvTitle.text = list[position].name.orEmpty()
                // Turned off so scroll gestures are not passed on as nested scrolling between the
                // inner list and the outer list that contains it.
                binding.rvList.isNestedScrollingEnabled = false
                binding.rvList.layoutManager =
                    LinearLayoutManager(binding.rvList.context, RecyclerView.VERTICAL, false)
                binding.rvList.divider()
                // A new anonymous adapter is created on every bind and captures this group's
                // titleList, so inner positions always index this group's entries.
                binding.rvList.adapter = object : RecyclerView.Adapter<CommonVH<ItemHotListTitleBinding>>() {
                    override fun onCreateViewHolder(
                        parent: ViewGroup,
                        viewType: Int
                    ): CommonVH<ItemHotListTitleBinding> {
                        return CommonVH<ItemHotListTitleBinding>(
                            LayoutInflater.from(parent.context)
                                .inflate(R.layout.item_hot_list_title, parent, false)
                        )
                    }

                    override fun onBindViewHolder(holder: CommonVH<ItemHotListTitleBinding>, position: Int) {
                        holder.binding?.let { binding ->
                            when (position) {
                                0 -> {
                                    binding.ivIndex.visible()
                                    binding.tvIndex.gone()
                                    binding.ivIndex.setImageResource(R.drawable.ic_hot_index_1)
                                }

                                1 -> {
                                    binding.ivIndex.visible()
                                    binding.tvIndex.gone()
                                    binding.ivIndex.setImageResource(R.drawable.ic_hot_index_2)
                                }

                                2 -> {
                                    binding.ivIndex.visible()
                                    binding.tvIndex.gone()
                                    binding.ivIndex.setImageResource(R.drawable.ic_hot_index_3)
                                }

                                else -> {
                                    binding.tvIndex.visible()
                                    binding.ivIndex.gone()
                                    binding.tvIndex.text = (position + 1).toString()
                                }
                            }

                            binding.tvTitle.text = titleList[position].n_title.orEmpty()
                            // The click reads titleList at the position captured at bind time, not
                            // at the holder's current adapter position.
                            binding.root.onDebouncedClick {
                                onItemClick(
                                    titleList[position].n_id,
                                    titleList[position].n_type,
                                    titleList[position].n_first_channel,
                                    titleList[position].n_refer_source_id
                                )
                            }
                        }
                    }

                    override fun getItemCount(): Int {
                        // titleList is non-null here because it comes from the let above, so the
                        // count is simply the group's number of entries.
                        return titleList.size
                    }

                }
            }

        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
