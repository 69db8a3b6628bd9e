/*
 * Adapts a list of area models into rows that show each name, and reports a tapped row's model
 * through the onClick callback. Rows are inflated from item_area and bound through data binding in
 * the holder.
 */
package com.ralnenor.module_main.activity

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemAreaBinding
import com.ralnenor.module_main.model.RecommendChannelAreaModel
import me.shouheng.utils.ktx.onDebouncedClick

internal class AreaAdapter(private val activity: SelectAreaForChannelActivity,
                           private val dataList: List<RecommendChannelAreaModel>,
                           private val onClick: (RecommendChannelAreaModel) -> Unit) : RecyclerView.Adapter<AreaAdapter.VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(LayoutInflater.from(activity).inflate(R.layout.item_area, parent, false))
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = holder.binding
        // DataBindingUtil.bind yields null for a view without a binding layout; in that case the
        // row is left blank and has no click handling.
        item?.let {
            val model = dataList[position]
            item.tvAreaName.text = model.name

            // The listener is set on every bind, so a recycled row reports the model for its
            // current position.
            it.root.onDebouncedClick {
                onClick.invoke(model)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: ItemAreaBinding? = DataBindingUtil.bind(itemView)
    }
}
