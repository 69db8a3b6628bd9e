package com.fenralia.app.style.dahe.adapter

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the questions-under-an-article list, held by its binding, showing the item it is given.
 */
abstract class VH<B : ViewDataBinding, T : RVItemType>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    abstract fun update(data: T)
}
