/*
 * Lists people with their name and phone number, each row with a modify button that reports the
 * row's position to onItemChangeClick.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemMcnPeapleBinding
import com.ralnenor.module_main.model.RedPeopleList
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Description: MCN 关联人列表适配器
 */
class MCNPeapleAdapter(
        private val context: Context,
        private val list: List<RedPeopleList>,
        private val onItemChangeClick: (Int) -> Unit
) : RecyclerView.Adapter<CommonVH<ItemMcnPeapleBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemMcnPeapleBinding> {
        return CommonVH<ItemMcnPeapleBinding>(LayoutInflater.from(context).inflate(R.layout.item_mcn_peaple, parent, false))
    }

    override fun onBindViewHolder(holder: CommonVH<ItemMcnPeapleBinding>, position: Int) {
        val binding = holder.binding
        // A null binding leaves the row unfilled.
        if (binding != null) {
            // Null fields become empty strings, which also clears text left over on a recycled
            // row.
            binding.tvName.text = list[position].name ?: ""
            binding.tvPhone.text = list[position].cellphone ?: ""
            binding.tvModify.onDebouncedClick {
                // The callback gets the position captured at bind time, not the item itself; the
                // caller looks the item up in its own list.
                onItemChangeClick(position)
            }
        }
    }

    override fun getItemCount(): Int = list.size
}
