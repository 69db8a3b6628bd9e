/*
 * Serves one string list both as a RecyclerView list of titles and as a wheel picker adapter, so
 * counts and lookups read the same list.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.contrarywind.adapter.WheelAdapter
import com.ralnenor.module_main.R

class ArrayWheelAdapter(private val list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_wheel_list, list), WheelAdapter<String> {
    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_title,item)
    }

    override fun getItemsCount(): Int {
        return list.size
    }

    override fun indexOf(o: String?): Int {
        // A null item maps to index 0, and a string that is not in the list gives -1.
        return if (o == null) {
            0
        }else {
            list.indexOf(o)
        }
    }


}
