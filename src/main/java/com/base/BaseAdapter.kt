package com.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of items of one kind: its holders (BaseViewHolder) are made by the subclass and handed their
 * item to show; the list is set (a refresh) or added to (the next page).
 */
abstract class BaseAdapter<T>(val context: Context) : RecyclerView.Adapter<BaseAdapter.BaseViewHolder<T>>() {
    val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    val data: MutableList<T> = ArrayList()

    fun setData(items: List<T>?) {
        data.clear()
        if (items != null) data.addAll(items)
        notifyDataSetChanged()
    }

    fun addData(items: List<T>?) {
        if (items == null || items.isEmpty()) return
        val start = data.size
        data.addAll(items)
        notifyItemRangeInserted(start, items.size)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.onBindViewHolder(position, data[position], this)
    }

    /** A row showing one item (mData, set when it is bound). */
    open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mData: T? = null

        open fun onBindViewHolder(position: Int, data: T, adapter: BaseAdapter<T>) {
            mData = data
        }

        fun getTag(): String = javaClass.simpleName
    }
}
