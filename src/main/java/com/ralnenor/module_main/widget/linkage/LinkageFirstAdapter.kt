/*
 * Renders the first level of a linkage list, one row per LinkageEntity, showing its field_name and
 * using isSelect as the row's selected state. A click reports only the row position through
 * onClickItemListener, so the owner must flip isSelect and call notifyItemChanged itself.
 */
package com.ralnenor.module_main.widget.linkage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

class LinkageFirstAdapter(val context: Context) : RecyclerView.Adapter<LinkageFirstVH>() {
    var onClickItemListener: OnClickItemListener? = null

    /**
     * Assigning a new list redraws every row, but changing the list in place needs its own notify
     * call.
     */
    var data: MutableList<LinkageEntity> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkageFirstVH {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_linkage_first, parent, false)
        return LinkageFirstVH(inflate)
    }

    override fun onBindViewHolder(holder: LinkageFirstVH, position: Int) {
        holder.binding?.tvItem?.isSelected = data[position].isSelect
        holder.binding?.tvItem?.text = data[position].field_name
        holder.itemView.setOnClickListener {
            onClickItemListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
