/*
 * Binds a list of strings to RecyclerView rows, each with a text label and a clear icon. The
 * adapter never changes the list itself. Taps are reported through the two replaceable callbacks,
 * and the clear icon is shown or hidden for every row at once.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemMediaLinkBinding
import me.shouheng.utils.ktx.gone
import me.shouheng.utils.ktx.onDebouncedClick

class MediaLinkAdapter(private val list: ArrayList<String>) : RecyclerView.Adapter<CommonVH<ItemMediaLinkBinding>>() {

    /**
     * Assigning a value rebinds every row through notifyDataSetChanged, because each row reads
     * this flag only in onBindViewHolder.
     */
    var isShowClearIcon: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var onItemClick: (position: Int, content: String) -> Unit = { _, _ ->}
    var onItemClearClick: (position: Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemMediaLinkBinding>
    = CommonVH(LayoutInflater.from(parent.context).inflate(R.layout.item_media_link, parent, false))

    override fun onBindViewHolder(holder: CommonVH<ItemMediaLinkBinding>, position: Int) {
        holder.binding?.apply {
            tvContent.text = list[position]
            tvContent.onDebouncedClick { onItemClick.invoke(position, list[position]) }
            ivClear.onDebouncedClick { onItemClearClick.invoke(position) }
            // Both branches set the visibility, so a recycled row never keeps the icon state from
            // its previous item.
            if (isShowClearIcon) ivClear.visibility = View.VISIBLE else ivClear.gone()
        }
    }

    override fun getItemCount() = list.size
}
