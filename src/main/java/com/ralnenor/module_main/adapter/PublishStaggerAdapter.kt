/*
 * Renders StaggeredItem entries as two-column staggered cards using data binding. Card width is
 * half the screen minus 18dp. Height comes from the cover's aspect ratio, or from a preset that
 * cycles by position when the cover height is 0. Each bind also toggles the comment count, view
 * count, only-me label and review-status label. Clicks are forwarded through
 * onOnItemClickListener.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.getCommentText
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.screenWidth
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.ext.widthAndHeight
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemStaggeredPublishBinding
import com.ralnenor.module_main.model.StaggeredData
import com.ralnenor.module_main.model.StaggeredItem
import me.shouheng.utils.ktx.onDebouncedClick

class PublishStaggerAdapter(private val context: Context, private var datas: List<StaggeredItem>)
    : RecyclerView.Adapter<PublishViewHolder>() {

    /**
     * Preset heights are used in turn by position % 3, e.g. position 4 gets the 183dp entry.
     */
    private val heightList = mutableListOf<Int>().also {
        it.add(getDp(244))
        it.add(getDp(183))
        it.add(getDp(138))
    }

    /**
     * A no-op default means binding can always invoke the listener; assign a lambda to receive
     * clicks.
     */
    var onOnItemClickListener: (position: Int, data: StaggeredData) -> Unit = { _, _ -> }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PublishViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding: ItemStaggeredPublishBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.item_staggered_publish, parent, false
        )
        val itemView: View = binding.root
        return PublishViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PublishViewHolder, position: Int) {
        // A holder whose view carries no binding is left unbound.
        val binding = holder.binding ?: return
        // Every element must be a StaggeredData, otherwise this cast throws.
        val data = datas[position] as StaggeredData

        // For example, with screenWidth 1080 and getDp(18) of 54, each card is (1080 - 54) / 2 =
        // 513 wide.
        val width = (screenWidth() - getDp(18)) / 2

        with(binding) {
            tvTitle.maxLines = 2
            tvTitle.minLines = 1

            ivCover.visible()

            //动态处理View高度
            val realHeight = if (data.n_cover_height==0) {
                heightList[position % 3]
            } else {
                //按图片宽高比例计算出图片显示在屏幕上的合适高度
                data.n_cover_height * (width * 1f / data.n_cover_width)
            }
            ivCover.widthAndHeight(width, realHeight.toInt())

            // Only the first cover URL is shown; a null or empty list loads an empty string.
            ivCover.load(if (data.n_cover_url.isNullOrEmpty()) "" else data.n_cover_url!![0],
                R.drawable.loading
            )

            tvTitle.text = data.n_title

            // A null or non-positive count hides the label rather than showing zero.
            val commentNum = data.comment_num ?: 0
            if (commentNum <= 0) {
                tvCommentNumber.gone()
            } else {
                tvCommentNumber.visible()
                tvCommentNumber.text = "${commentNum}评"
            }

            tvTime.text = data.display_time

            val watchNum = data.watch_num ?: 0
            if (watchNum <= 0) {
                tvViewNum.gone()
            } else {
                tvViewNum.visible()
                tvViewNum.text = watchNum.getCommentText()
            }

            // Only the value 1 shows the only-me label.
            if (data.n_only_me_see != 1) {
                tvVisibleOneself.gone()
            } else {
                tvVisibleOneself.visible()
            }

            // Status 0 hides the label, 1 shows white pending-review text and 2 shows rejected
            // text in f11616. Any other value leaves the label as it was.
            when (data.n_release_status) {
                0 -> {
                    tvVerifyStatus.gone()
                }
                1 -> {
                    tvVerifyStatus.visible()
                    tvVerifyStatus.setTextColor(context.resources.getColor(R.color.white))
                    tvVerifyStatus.text = "审核中"
                }
                2 -> {
                    tvVerifyStatus.visible()
                    tvVerifyStatus.setTextColor(context.resources.getColor(R.color.f11616))
                    tvVerifyStatus.text = "审核未通过"
                }
            }

            // The click passes the position and item captured at bind time.
            root.onDebouncedClick {
                onOnItemClickListener(position, data)
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }
}
