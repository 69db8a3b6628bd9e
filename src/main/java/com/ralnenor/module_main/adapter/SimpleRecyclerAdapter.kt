/*
 * A generic adapter that inflates one layout for every item. It hands the data binding and
 * position to a caller-supplied lambda, and reports debounced clicks by position. The caller fills
 * the views from its own list in onBindView.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import me.shouheng.utils.ktx.onDebouncedClick

class SimpleRecyclerAdapter<T : ViewDataBinding, M>(
        private val list: List<M>,
        private val itemResourceLayout: Int,
        private val onBindView: (binding: T, position: Int) -> Unit,
        private val onItemClick: ((position: Int) -> Unit)? = null
) :
        RecyclerView.Adapter<CommonVH<T>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<T> {
        return CommonVH(LayoutInflater.from(parent.context).inflate(itemResourceLayout, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CommonVH<T>, position: Int) {
        holder.binding?.apply {
            // Skipped when the view has no binding, though the click listener below is still
            // attached.
            onBindView.invoke(this, position)
        }
        // With no onItemClick, the click handler does nothing.
        holder.itemView.onDebouncedClick { onItemClick?.invoke(position) }

    }
}
