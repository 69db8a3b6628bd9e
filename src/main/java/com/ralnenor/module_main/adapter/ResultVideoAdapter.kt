/*
 * Binds HomeNewsBean items into video search result rows, each with a title, a dot-separated
 * subtitle, a cover image and a click callback. Rows with main_type 4 or a topic n_type get a
 * topic icon before the title. For main_type 4, the title and cover come from the t_ fields
 * instead of the n_ fields. Clicks report only the adapter position, so the caller looks the item
 * up in its own list.
 */
package com.ralnenor.module_main.adapter

import android.text.SpannableString
import android.text.Spanned
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.utils.CenterSpaceImageSpan
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemResultVideoBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.N_TYPE_TOPIC
import com.ralnenor.module_main.utils.transformNumForW
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 视频搜索
 *
 */
class ResultVideoAdapter(private val list: List<HomeNewsBean>) :
        RecyclerView.Adapter<CommonVH<ItemResultVideoBinding>>() {

    /**
     * Defaults to a no-op, so rows can be bound before any handler is set.
     */
    var onItemClick: ((Int) -> Unit) = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemResultVideoBinding> {
        return CommonVH(LayoutInflater.from(parent.context).inflate(R.layout.item_result_video, parent, false))
    }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: CommonVH<ItemResultVideoBinding>, position: Int) {
        holder.binding?.apply {
            val bean = list[position]
            val name = bean.u_nickname
            val time = bean.display_time
            val comment = bean.comment_num
            // Only the first entry of this list is loaded further down.
            val imagePath = if (bean.main_type != 4) bean.n_cover_url else bean.t_cover_url

            //main_type 或 n_type 为 4 时按话题展示，标题前加话题图标
            if (bean.main_type != 4 && bean.n_type != N_TYPE_TOPIC) {
                newsTitle.text = bean.n_title ?: ""
            } else {
                val drawableWidth = 3.dp
                val span = CenterSpaceImageSpan(newsTitle.context, R.drawable.icon_topic, 0, drawableWidth)
                val spanString = SpannableString("abcd")
                // The range 0 to 4 covers the whole string, so the icon is drawn over all of it
                // and the appended title follows it.
                spanString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                newsTitle.text = spanString
                // The title is appended after the span so the icon stays in front; a null title
                // is appended as an empty string.
                newsTitle.append(" " + ((if (bean.main_type != 4) bean.n_title else bean.t_title) ?: ""))
            }

            // Empty parts are skipped so no stray separators appear; name "A", time "B" and zero
            // comments give "A · B", and no parts give an empty subtitle.
            val dispList = arrayListOf<String>()
            if (!name.isNullOrEmpty()) {
                dispList.add(name)
            }

            if (!time.isNullOrEmpty()) {
                dispList.add(time)
            }

            if (bean.main_type != 4 && comment > 0) {
                dispList.add("${transformNumForW(comment)}评论")
            }

            newsSubtitle.text = dispList.joinToString(" · ")

            // A null or empty cover list shows the loading drawable instead of indexing into it.
            if (imagePath.isNullOrEmpty()) {
                newsPic.setImageResource(R.drawable.loading)
            } else {
                newsPic.loadDefault(imagePath[0])
            }

            root.onDebouncedClick { onItemClick.invoke(position) }
        }
    }
}
