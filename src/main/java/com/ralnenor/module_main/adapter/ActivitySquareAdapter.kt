/*
 * Binds activity entries into a load-more list row: a title, a sub-title built from a participant
 * count and, when countdown is positive, a remaining-day count joined with separators, the first
 * cover image, and a join button. The button's label depends on type, and its visibility comes
 * from the shared needShowJoin flag.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.ActivitySquareModel

class ActivitySquareAdapter : BaseQuickAdapter<ActivitySquareModel, BaseViewHolder>(R.layout.item_activity_square, null),
    LoadMoreModule {

    /**
     * Changing this rebinds every row, so each convert call re-applies the join button's
     * visibility.
     */
    var needShowJoin = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: ActivitySquareModel) {
        holder.setText(R.id.tv_title, item.name)

        val subTitles = mutableListOf<String>()
        subTitles.add("${item.participationUserNum}人参与")
        if (item.countdown > 0) {
            val s = item.countdown % 60
            val m = item.countdown / 60 % 60
            val h = item.countdown / 60 / 60 % 24
            // Any leftover part of a day rounds up. For example, countdown 90061 gives d=1, h=1,
            // m=1 and s=1, so 2 days, while 86400 gives exactly 1 day.
            var d = item.countdown / 60 / 60 / 24
            if (h > 0 || m > 0 || s > 0) {
                d += 1
            }
            subTitles.add("剩余${d}天")
        }

        holder.setText(R.id.tv_sub_title, subTitles.joinToString("  |  "))

        holder.getView<ImageView>(R.id.iv).load(item.coverImage.split(",")[0] , R.drawable.base_image_default)

        when(item.type) {
            "00" -> holder.setText(R.id.tvJoin, "报名")
            "01" -> holder.setText(R.id.tvJoin, "投票")
            else -> holder.setText(R.id.tvJoin, "参与")
        }
        holder.setGone(R.id.tvJoin, !needShowJoin)
    }
}
