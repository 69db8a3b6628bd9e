/*
 * Shows order rows grouped by month. Each row turns its creation-time string into a year-month
 * label, then shows that label as a header only when it differs from the previous row's label, and
 * otherwise shows a divider line. The amount color depends on pay_type. Row taps go to the
 * replaceable onItemClick callback with the bound position and model.
 */
package com.ralnenor.module_main.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemOrderListBinding
import com.ralnenor.module_main.model.OrderListModel
import me.shouheng.utils.ktx.onDebouncedClick
import java.text.SimpleDateFormat
import java.util.Calendar

class OrderListAdapter(val list: MutableList<OrderListModel>) : RecyclerView.Adapter<CommonVH<ItemOrderListBinding>>() {
    /**
     * Defaults to a no-op, so taps are ignored until a caller assigns a handler.
     */
    var onItemClick:(position:Int,model: OrderListModel)->Unit = { _, _ -> }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemOrderListBinding> {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_order_list, parent, false)

        return CommonVH<ItemOrderListBinding>(
            inflate
        )
    }

    override fun onBindViewHolder(holder: CommonVH<ItemOrderListBinding>, position: Int) {
        holder.binding?.apply {
            val model = list[position]
            val time = getTitleText(model.create_time_cn)
            tvTime.text = time

            // The top row has no predecessor, so it always gets the header and no divider.
            if (holder.layoutPosition == 0) {
                tvTime.visible()
                line.gone()
            } else {
                // Two times in the same month map to the same label, so the second row hides its
                // header and shows the divider instead.
                if (TextUtils.equals(time, getTitleText(list[position - 1].create_time_cn))) {
                    tvTime.gone()
                    line.visible()
                } else {
                    tvTime.visible()
                    line.gone()
                }
            }

            // pay_type 2 gets the common_333 color, and every other value gets the primary color.
            if (model.pay_type == 2) {
                tvMoney.setTextColor( tvMoney.context.resources.getColor(R.color.common_333))
            } else {
                tvMoney.setTextColor( tvMoney.context.resources.getColor(R.color.color_primary))
            }

            tvTypeName.text = model.type_text
            tvDetailTime.text = model.create_time_cn
            tvMoney.text = model.display_amount
            root.onDebouncedClick {
                // The position is captured at bind time and passed as-is.
                onItemClick.invoke(position,model)
            }
        }


    }

    /**
     * Parses the time with the year-month-day pattern. If parsing fails, the calendar keeps the
     * current time, so the label falls back to the current month. MONTH is zero-based, so a parsed
     * month of 05 gives index 4 and prints as 5, with no leading zero.
     */
    private fun getTitleText(time: String): String {
        val calendar = Calendar.getInstance()
        try {
            calendar.time = SimpleDateFormat("yyyy年MM月dd日").parse(time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "${calendar.get(Calendar.YEAR)}年${calendar.get(Calendar.MONTH).plus(1)}月"
    }

    override fun getItemCount(): Int = list.size
}
