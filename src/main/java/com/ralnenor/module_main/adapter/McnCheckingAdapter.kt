/*
 * Lists people under review, showing each name and a status icon chosen by getResourceId from the
 * person's status code. The adapter only displays rows and has no click handling.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemMcnCheckingBinding
import com.ralnenor.module_main.model.RedPeopleList

/**
 * Description: 审核列表适配器
 */
class McnCheckingAdapter(
        private val context: Context,
        private val list: List<RedPeopleList>
) : RecyclerView.Adapter<CommonVH<ItemMcnCheckingBinding>>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemMcnCheckingBinding> {
        return CommonVH<ItemMcnCheckingBinding>(LayoutInflater.from(context).inflate(R.layout.item_mcn_checking, parent, false))
    }

    override fun onBindViewHolder(holder: CommonVH<ItemMcnCheckingBinding>, position: Int) {
        val binding = holder.binding
        if (binding != null) {
            binding.tvName.text = list[position].name ?: ""
            // The icon is set on every bind, so a recycled row never keeps the previous person's
            // status.
            binding.ivStatus.setImageResource(getResourceId(list[position].status))
        }
    }

    override fun getItemCount(): Int = list.size

    /**
     * Maps 0 to the waiting icon, 1 to success and 2 to fail; null or any other code also shows
     * the waiting icon.
     */
    private fun getResourceId(status: Int?) = when (status) {
        0 -> R.drawable.ic_mcn_waiting
        1 -> R.drawable.ic_mcn_success
        2 -> R.drawable.ic_mcn_fail
        else -> R.drawable.ic_mcn_waiting
    }
}
