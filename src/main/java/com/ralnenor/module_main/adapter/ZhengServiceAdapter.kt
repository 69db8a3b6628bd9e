/*
 * Shows service groups as rows built in code: each ZhengServiceModel becomes a vertical
 * LinearLayout holding a zat_name heading and one indented TextView per entry in its link list.
 * Tapping an entry, through a debounced click, calls startWebActivity with the entry's name, its
 * zal_link and a ShareModel built from the entry.
 */
package com.ralnenor.module_main.adapter

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.model.ShareModel
import com.ralnenor.module_main.model.ZhengServiceModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * The Zhenghaoban services: each group's name with its services under it; a service with a link
 * opens as a web page (shared with its title and description).
 */
class ZhengServiceAdapter(
    private val activity: Activity,
    private val data: List<ZhengServiceModel>
) : RecyclerView.Adapter<ZhengServiceAdapter.VH>() {

    class VH(val group: LinearLayout) : RecyclerView.ViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: VH, position: Int) {
        val model = data[position]
        // Recycled holders still carry the last group's views, so those views are removed before
        // the row is rebuilt.
        holder.group.removeAllViews()
        holder.group.addView(TextView(activity).apply {
            text = model.zat_name
            textSize = 16f
            setPadding(24, 24, 24, 8)
        })
        // When link is null the row shows only the group name.
        model.link?.forEach { item ->
            holder.group.addView(TextView(activity).apply {
                text = item.zal_name
                setPadding(48, 16, 24, 16)
                onDebouncedClick {
                    // Copying zal_link into a local lets the null check narrow it; an entry
                    // without a link ignores taps.
                    val link = item.zal_link
                    if (link != null) {
                        val shareModel = ShareModel(item.share_title, item.zal_description, "", item.zal_link, item.zal_id)
                        // A null zal_name opens the page with an empty title.
                        activity.startWebActivity(item.zal_name ?: "", link, shareModel)
                    }
                }
            })
        }
    }

    override fun getItemCount() = data.size
}
