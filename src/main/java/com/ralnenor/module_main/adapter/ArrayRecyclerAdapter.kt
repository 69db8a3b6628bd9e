/*
 * A generic RecyclerView adapter over a fixed list that inflates one layout per row. It lets the
 * caller bind each row through onBindData and reports debounced clicks by index.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.loadDefault
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 注意，自定义view时，onBindData()注意 holder.itemView 和 list[index]的绑定
 *
 */

class ArrayRecyclerAdapter(
    private val list: List<Any>,
    private val itemResourceLayout: Int,
    private val onItemClick: ((index: Int) -> Unit)? = null,
    private val onBindData: ((view: View, index: Int) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // root view.
        return object :
            RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(itemResourceLayout, parent, false)
            ) {}
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 获取当前item的view
        val itemView = holder.itemView
        // 自定义填充数据
        if (onBindData != null) {
            // 如果自定义了填充参数，则使用设置的参数
            onBindData.invoke(itemView, position)
        } else {
            // 如果自定义为空，则自己根据view类型和list的item类型自行适配
            if (itemView is TextView) {
                // The fallback only acts when the layout's root view is itself a TextView or an
                // ImageView; any other root view is left unbound.
                itemView.text = list[position].toString()
            }
            if (itemView is ImageView) {
                itemView.loadDefault(list[position])
            }
        }

        // 处理点击事件
        itemView.onDebouncedClick {
            // The index passed is the position captured when this row was bound; with no
            // onItemClick, a click does nothing.
            onItemClick?.invoke(position)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

}
