/*
 * Adapter for a single-column list of SingleChoiceEntity items. Each row shows classify_name, and
 * a selected item shows the ivSelect tick and marks its text as selected. Clicks report only the
 * row position through onClickItemListener, so the owner must update isSelect and notify.
 * Assigning data replaces the list and redraws every row.
 */
package com.ralnenor.module_main.widget.linkage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

class LinkageOnlyOneAdapter(val context: Context) : RecyclerView.Adapter<LinkageOnlyOneVH>() {
    var onClickItemListener: OnClickItemListener? = null
    var data: MutableList<SingleChoiceEntity> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkageOnlyOneVH {
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.item_linkage_only_one, parent, false)
        return LinkageOnlyOneVH(inflate)
    }

    override fun onBindViewHolder(holder: LinkageOnlyOneVH, position: Int) {
        holder.binding?.tvItem?.text = data[position].classify_name
        // GONE rather than INVISIBLE, so unselected rows leave no space for the tick.
        holder.binding?.ivSelect?.visibility =
            if (data[position].isSelect) View.VISIBLE else View.GONE
        holder.binding?.tvItem?.isSelected = data[position].isSelect
        holder.itemView.setOnClickListener {
            onClickItemListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

}
