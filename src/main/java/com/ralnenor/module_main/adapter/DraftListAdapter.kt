/*
 * Shows a list of DraftModel entries in a RecyclerView, choosing one of five row layouts from each
 * item's app_news_type and filling in the title, subtitle, cover images and delete button.
 * onCreateViewHolder inflates the layout for the type that getItemViewType returns.
 * onBindViewHolder checks the same type again and casts the holder's binding to the matching
 * binding class, so both methods must map types the same way. Clicks on a row and on its delete
 * icon report the adapter position through the optional onItemClick and onItemDelete callbacks,
 * and the top-level threeImageLoad fills up to three image views.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.gone
import com.ralnenor.lib_base.utils.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemDraftBigPicBinding
import com.ralnenor.module_main.databinding.ItemDraftNoPicBinding
import com.ralnenor.module_main.databinding.ItemDraftRightPicBinding
import com.ralnenor.module_main.databinding.ItemDraftThreePicBinding
import com.ralnenor.module_main.databinding.ItemEmptyLayoutBinding
import com.ralnenor.module_main.model.DraftModel
import com.ralnenor.module_main.model.HomeNewsType
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * The adapter keeps the list reference it is given and reads it on every count, type and bind
 * call, so any change to that list must be followed by the usual RecyclerView notify call.
 */
class DraftListAdapter(
    private val data: List<DraftModel>,
    private val onItemClick: ((Int) -> Unit)? = null, private val onItemDelete: ((Int) -> Unit)? = null,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is a HomeNewsType value, or -1 when app_news_type is null; -1 and any value
        // without a case get the empty layout, which onBindViewHolder leaves unbound.
        return when (viewType) {
            HomeNewsType.NoImage.value -> {
                CommonVH<ItemDraftNoPicBinding>(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_draft_no_pic, parent, false)
                )
            }

            HomeNewsType.OneImage.value -> {
                CommonVH<ItemDraftRightPicBinding>(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_draft_right_pic, parent, false)
                )
            }

            HomeNewsType.ThreeImage.value -> {
                CommonVH<ItemDraftThreePicBinding>(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_draft_three_pic, parent, false)
                )
            }

            HomeNewsType.BigImage.value -> {
                CommonVH<ItemDraftBigPicBinding>(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_draft_big_pic, parent, false)
                )
            }

            else -> {
                CommonVH<ItemEmptyLayoutBinding>(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_empty_layout, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each bind replaces the listener left from whatever item the recycled holder showed
        // before, and the callback reports the position captured at bind time.
        holder.itemView.onDebouncedClick {
            onItemClick?.invoke(position)
        }
        val model = data[position]
        // The cast below uses `as T?`, not `as?`, so `?: return` only covers a null binding; a
        // binding of another class would throw, which is why this check must match the layout
        // chosen in onCreateViewHolder.
        if (getItemViewType(position) == HomeNewsType.NoImage.value) {
            val binding = (holder as CommonVH<*>).binding as ItemDraftNoPicBinding? ?: return
            with(binding) {
                // A null or empty title is shown as a bracketed placeholder text instead of a
                // blank line.
                newsTitle.text = if (model.nd_title.isNullOrEmpty()) "[无标题]" else model.nd_title
                newsSubtitle.text = getSubTitle(item = model)
                ivDelete.onDebouncedClick {
                    onItemDelete?.invoke(position)
                }
            }
        } else if (getItemViewType(position) == HomeNewsType.OneImage.value) {
            val binding = (holder as CommonVH<*>).binding as ItemDraftRightPicBinding? ?: return
            with(binding) {
                newsTitle.text = if (model.nd_title.isNullOrEmpty()) "[无标题]" else model.nd_title
                newsSubtitle.text = getSubTitle(item = model)
                // Only the first cover URL is used; with no covers, an empty URL is passed
                // together with the loading drawable.
                newsPic.load(
                    if (model.nd_cover_url.isNullOrEmpty()) "" else model.nd_cover_url[0],
                    R.drawable.loading
                )
                ivDelete.onDebouncedClick {
                    onItemDelete?.invoke(position)
                }
            }
        } else if (getItemViewType(position) == HomeNewsType.ThreeImage.value) {
            val binding = (holder as CommonVH<*>).binding as ItemDraftThreePicBinding? ?: return
            with(binding) {
                newsTitle.text = if (model.nd_title.isNullOrEmpty()) "[无标题]" else model.nd_title
                newsSubtitle.text = getSubTitle(item = model)
                // take(3) caps the list so threeImageLoad never sees more than three URLs; a null
                // cover list stays null and hides all three views.
                threeImageLoad(
                    model.nd_cover_url?.take(3),
                    ivPic1,
                    ivPic2,
                    ivPic3
                )
                ivDelete.onDebouncedClick {
                    onItemDelete?.invoke(position)
                }
            }
        } else if (getItemViewType(position) == HomeNewsType.BigImage.value) {
            val binding = (holder as CommonVH<*>).binding as ItemDraftBigPicBinding? ?: return
            with(binding) {
                newsTitle.text = if (model.nd_title.isNullOrEmpty()) "[无标题]" else model.nd_title
                newsSubtitle.text = getSubTitle(item = model)
                // Video drafts (nd_type 2) show the whole cover with a play icon
                val big = if (model.nd_type == 2) {
                    newsPic.scaleType = ImageView.ScaleType.FIT_CENTER
                    newsPlay.visible()
                    // big becomes the centerCrop argument of load below: false for video covers
                    // and true otherwise, matching the scaleType set in each branch.
                    false
                } else {
                    newsPic.scaleType = ImageView.ScaleType.CENTER_CROP
                    newsPlay.gone()
                    true
                }

                newsPic.load(
                    if (model.nd_cover_url.isNullOrEmpty()) "" else model.nd_cover_url[0],
                    R.drawable.ic_loading_big_16_9,
                    centerCrop = big
                )

                ivDelete.onDebouncedClick {
                    onItemDelete?.invoke(position)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The -1 fallback sends rows with no news type to the empty layout.
        return data[position].app_news_type?.value ?: -1
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Joins the non-empty subtitle parts with " · "; only display_time can be added, so the result
     * is that value alone or an empty string, e.g. "10:30" gives "10:30".
     */
    private fun getSubTitle(item: DraftModel): String {
        return ArrayList<String?>()
            .apply {
                if (!item.display_time.isNullOrEmpty()) add(item.display_time)
            }
            .joinToString(separator = " · ")
    }
}

/**
 * Needs at least three views, because views[0] to views[2] are indexed directly. Lists of one or
 * two URLs fill that many views and hide the rest, while three or more take the else branch and
 * use only the first three; e.g. two URLs show views[0] and views[1] and hide views[2].
 */
fun threeImageLoad(imgList: List<String>?, vararg views: ImageView) {
    if (imgList.isNullOrEmpty()) {
        gone(views[0], views[1], views[2])
    } else {
        when (imgList.size) {
            1 -> {
                views[0].load(imgList[0], R.drawable.loading, centerCrop = false)
                visible(views[0])
                gone(views[1], views[2])
            }

            2 -> {
                views[0].load(imgList[0], R.drawable.loading, centerCrop = false)
                views[1].load(imgList[1], R.drawable.loading, centerCrop = false)
                visible(views[0], views[1])
                gone(views[2])
            }

            else -> {
                views[0].load(imgList[0], R.drawable.loading, centerCrop = false)
                views[1].load(imgList[1], R.drawable.loading, centerCrop = false)
                views[2].load(imgList[2], R.drawable.loading, centerCrop = false)
                visible(views[0], views[1], views[2])
            }
        }
    }
}
