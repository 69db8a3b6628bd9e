/*
 * Shows article cover images by index, with the row count set by coverNum rather than by the size
 * of data, so rows can exist past the end of data. Each row loads its cover and shows tv only for
 * a non-empty entry, and a debounced click reports the row's index.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemArticleCoverBinding
import me.shouheng.utils.ktx.onDebouncedClick

class ArticleCoverAdapter(
    private val data: ArrayList<String>,
    private val onItemClick: (index:Int)->Unit
) : RecyclerView.Adapter<CommonVH<ItemArticleCoverBinding>>() {


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemArticleCoverBinding> {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_article_cover, parent, false)
        return CommonVH(view)
    }

    /**
     * Defaults to 0, so no rows appear until it is set; assigning it does not itself notify the
     * adapter.
     */
    var coverNum = 0

    override fun onBindViewHolder(holder: CommonVH<ItemArticleCoverBinding>, position: Int) {
        val binding = holder.binding
        binding?.apply {
            when {
                // Rows with no matching data entry hide tv and load no image; for example, row 3
                // when coverNum is 4 and data holds 3 entries.
                position < 0 || data.size <= position -> {
                    tv.gone()
                }
                else -> {
                    ivCover.load(data[position])
                    if (data[position].isEmpty()) {
                        tv.gone()
                    } else {
                        tv.visible()
                    }
                }
            }

            root.onDebouncedClick {
                onItemClick.invoke(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return coverNum
    }
}
