/*
 * Binds DraftModel drafts into item_draft cards of a fixed width, two to a screen row, showing a
 * cover, title, time and delete icon. Card height follows the draft's own aspect ratio, or a
 * cycling fallback height when its height is 0. Taps on the card and on the delete icon go to the
 * optional callbacks.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.lib_base.ext.widthAndHeight
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemDraftBinding
import com.ralnenor.module_main.model.DraftModel

import me.shouheng.utils.ktx.onDebouncedClick

class DraftStaggeredAdapter(
    private val data: List<DraftModel>,
    private val onItemClick: ((position: Int, item: DraftModel) -> Unit)? = null,
    private val onItemDelete: ((position: Int, item: DraftModel) -> Unit)? = null
) : RecyclerView.Adapter<DraftStaggeredAdapter.ViewHolder>() {
    /**
     * Fallback heights, picked by position % 3: positions 0, 1, 2 and 3 get 244, 183, 138 and 244
     * dp.
     */
    private val heightList = mutableListOf(
        244.dp, 183.dp, 138.dp
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_draft, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding?.apply {
            val item = data[position]
            /**宽度固定，高度自适应*/
            val width = (screenWidth() - 18.dp) / 2
            // For example, a 1080 x 1920 draft on a 400-pixel-wide card gets 1920 * 400 / 1080 =
            // 711 pixels of height.
            val height = if (item.height == 0) heightList[position % 3] else (item.height * (width * 1F / item.width)).toInt()

            ivCover.widthAndHeight(width, height)
            // Only the first cover URL is used; a null or empty list passes an empty string, with
            // R.drawable.loading as placeholder.
            ivCover.load(item.nd_cover_url.run { if (this.isNullOrEmpty()) "" else this[0] }, R.drawable.loading)
            tvTitle.text = item.nd_title
            tvTime.text = item.display_time
            // Both callbacks receive the position captured at this bind, which can go stale if the
            // list changes without a rebind.
            root.onDebouncedClick {
                onItemClick?.invoke(position, item)
            }

            ivDelete.onDebouncedClick {
                onItemDelete?.invoke(position, item)
            }
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A null binding skips the apply block in onBindViewHolder and leaves the row unfilled.
         */
        val binding: ItemDraftBinding? = DataBindingUtil.bind(itemView)
    }
}
