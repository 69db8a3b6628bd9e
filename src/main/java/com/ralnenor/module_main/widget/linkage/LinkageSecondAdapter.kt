/*
 * Binds LinkageEntity rows into RecyclerView items, showing each row's field_name, a check icon
 * and a selected text state taken from isSelect, and reports taps by position to an optional
 * listener. The adapter never changes isSelect itself.
 */
package com.ralnenor.module_main.widget.linkage

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.module_main.R

class LinkageSecondAdapter(val context: Context) :
    RecyclerView.Adapter<LinkageSecondVH>() {
    var data: List<LinkageEntity> = mutableListOf()
        set(value) {
            field = value
            // Every assignment, even of the same list, rebinds all rows. Edits made to items in
            // place still need their own notify call.
            notifyDataSetChanged()
        }

    var onClickItemListener: OnClickItemListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LinkageSecondVH {
        val v = LayoutInflater.from(context)
            .inflate(R.layout.item_linkage_second, parent, false)
        return LinkageSecondVH(v)
    }

    override fun onBindViewHolder(holder: LinkageSecondVH, position: Int) {
        with(holder) {
            binding?.tvItem?.text = data[position].field_name
        }

        with(holder) {
            binding?.ivSelect?.isVisible = data[position].isSelect
        }

        with(holder) {
            binding?.tvItem?.isSelected = data[position].isSelect
        }

        // The position is captured at bind time and passed as is to the listener, or ignored when
        // no listener is set.
        holder.itemView.setOnClickListener {
            onClickItemListener?.onClick(position)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
}
