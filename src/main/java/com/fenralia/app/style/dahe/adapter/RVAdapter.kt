package com.fenralia.app.style.dahe.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

/**
 * A list of rows of the questions-under-an-article list, each row taking the view type its item gives.
 */
abstract class RVAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val dataList: MutableList<RVItemType> = ArrayList()

    fun getItem(position: Int): RVItemType? = dataList.getOrNull(position)

    override fun getItemCount(): Int = dataList.size

    override fun getItemViewType(position: Int): Int = dataList[position].getRVItemType()
}
