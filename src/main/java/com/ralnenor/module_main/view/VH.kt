/*
 * Holds the data binding of one grid cell for the adapter.
 */
package com.ralnenor.module_main.view

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.databinding.ItemGridImageBinding

/**
 * 媒体选择网格（CurrencySelectAdapter）的一格
 */
class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Bound once when the holder is made; its nullable type means each use needs a null check.
     */
    val binding: ItemGridImageBinding? = DataBindingUtil.bind(itemView)
}
