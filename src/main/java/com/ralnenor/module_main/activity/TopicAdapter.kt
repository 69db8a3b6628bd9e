/*
 * Lists topic sections, each row a vertical LinearLayout built in code rather than inflated.
 * onBindViewHolder empties the reused container and adds a numbered heading TextView. It then adds
 * one TextView for each entry of the model's news_list, and a debounced click on that view calls
 * startDetail with the entry.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.model.SecondTopicModel
import com.ralnenor.module_main.utils.startDetail
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * The sub-topics of a special topic: each one's numbered title ("01、...") with its articles under
 * it; an article opens its detail page.
 */
class TopicAdapter(
    private val activity: Activity,
    private val data: List<SecondTopicModel>
) : RecyclerView.Adapter<TopicAdapter.VH>() {

    class VH(val group: LinearLayout) : RecyclerView.ViewHolder(group)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        VH(LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })

    override fun onBindViewHolder(holder: VH, position: Int) {
        val model = data[position]
        // Holders are recycled, so without this the previous section's views would stay and the
        // new ones would be appended below them.
        holder.group.removeAllViews()
        holder.group.addView(TextView(activity).apply {
            // Position 0 gives "01、" before t_title and position 11 gives "12、"; past 99 the
            // number simply grows to three digits.
            text = "${String.format("%02d", position + 1)}、${model.t_title}"
            textSize = 16f
            setPadding(24, 24, 24, 8)
        })
        // A null news_list leaves only the heading.
        model.news_list?.forEach { bean ->
            holder.group.addView(TextView(activity).apply {
                text = bean.n_title
                setPadding(24, 16, 24, 16)
                onDebouncedClick { activity.startDetail(bean) }
            })
        }
    }

    override fun getItemCount() = data.size
}
