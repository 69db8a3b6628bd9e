/*
 * Binds a list of leader messages, each row showing author, content, time, addressee line, a title
 * whose category prefix is restyled, a reply-status icon and an optional grid of up to three cover
 * images. The outer adapter builds a fresh nested ImageAdapter for each bound row from that row's
 * image and video URLs. Taps on the whole row and on the cover grid both go to onItemClick with
 * the row position captured at bind time.
 */
package com.ralnenor.module_main.adapter

import me.shouheng.utils.ktx.dp2px
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.sp
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.view.GridSpacingItemDecoration
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemLeaderMessageBinding
import com.ralnenor.module_main.databinding.ItemShapeableImageR4Binding
import com.ralnenor.module_main.manager.getFontScale
import com.ralnenor.module_main.model.LeaderMessageModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * Reads rows from data by index and never changes the list.
 */
class LeaderMessageListAdapter(private val data: List<LeaderMessageModel>) :
    RecyclerView.Adapter<CommonVH<ItemLeaderMessageBinding>>() {

    /**
     * Receives the row position. The default does nothing until a caller assigns it.
     */
    var onItemClick: (Int) -> Unit = {}

    /**
     * Shows one cell per URL, loading each into ivImage with the loading drawable as placeholder.
     */
    class ImageAdapter(private val url: List<String>) :
        RecyclerView.Adapter<CommonVH<ItemShapeableImageR4Binding>>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonVH<ItemShapeableImageR4Binding> {
            return CommonVH(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_shapeable_image_r4, parent, false)
            )
        }

        override fun onBindViewHolder(
            holder: CommonVH<ItemShapeableImageR4Binding>,
            position: Int
        ) {
            // Skips binding when the holder carries no binding.
            val binding = holder.binding ?: return
            binding.ivImage.load(url[position], R.drawable.loading)
        }

        override fun getItemCount() = url.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CommonVH<ItemLeaderMessageBinding> {
        return CommonVH(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_leader_message, parent, false)
        )
    }

    override fun onBindViewHolder(holder: CommonVH<ItemLeaderMessageBinding>, position: Int) {
        // Leaves the row as it was when the holder carries no binding.
        val binding = holder.binding ?: return
        val model = data[position]

        binding.tvName.text = model.user_name ?: ""
        binding.tvContent.text = model.content ?: ""
        binding.tvTime.text = model.created_time ?: ""
        // The leader's name is added only when leader_is_show is 0. Null parts become empty
        // strings, so a row with nothing set reads as just "@".
        binding.tvToSomeone.text =
            "@${model.leader_region ?: ""}${model.department_name ?: ""}${model.leader_position ?: ""}${
                (if (model.leader_is_show == 0) {
                    model.leader_name
                } else {
                    ""
                }) ?: ""
            }"

        val prefix = model.classify_name ?: ""

        // Because the text starts with prefix, the span always begins at 0. For example, prefix
        // "A" gives "A | T" with the span on index 0 to 1. An empty prefix gives a zero-length
        // span.
        val spannable = SpannableStringBuilder("$prefix | ${model.title}")

        // Applies the primary color and a size scaled from 16 by the current font scale to the
        // category prefix only.
        val builder = TextAppearanceSpan(
            null,
            0,
            (16 * getFontScale(binding.tvName.resources.configuration)).toInt().sp.toInt(),
            ColorStateList.valueOf(binding.tvTitle.resources.getColor(R.color.color_primary)),
            ColorStateList.valueOf(Color.TRANSPARENT)
        )
        val index = spannable.indexOf(prefix)
        spannable.setSpan(builder, index, index + prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.tvTitle.text = spannable

        // A reply_status of 1 or 2 picks a specific icon. Any other value falls back to the
        // to-reply icon.
        binding.ivMessageStatus.setImageResource(
            when (model.reply_status) {
                1 -> R.drawable.ic_leader_following
                2 -> R.drawable.ic_leader_replied
                else -> R.drawable.ic_leader_to_reply
            }
        )


        // Collects at most three URLs, images first. The first video's cover is added only if room
        // is left. For example, two images and a video give three entries, while four images give
        // the first three and no cover.
        val url = mutableListOf<String>()
        val resourceUrlModel = model.resource_url
        if (resourceUrlModel != null) {
            resourceUrlModel.images?.forEach {
                if (url.size < 3) {
                    url.add(it)
                }
            }
            if (url.size < 3) {
                resourceUrlModel.videos?.takeIf { it.isNotEmpty() }?.get(0)?.coverUrl?.let {
                    url.add(it)
                }
            }
        }

        if (url.isEmpty()) {
            binding.rvCover.gone()
        } else {
            binding.rvCover.visible()
            // Holders are recycled, so the layout, decoration and adapter are reset on every bind.
            binding.rvCover.layoutManager = GridLayoutManager(binding.rvCover.context, 3)
            // Removing the old decoration first stops the spacing from stacking on each rebind.
            if (binding.rvCover.itemDecorationCount > 0) {
                binding.rvCover.removeItemDecorationAt(0)
            }
            binding.rvCover.addItemDecoration(
                GridSpacingItemDecoration(3, 6.5f.dp2px(), false)
            )
            binding.rvCover.adapter = ImageAdapter(url)
        }
        // Taps on the cover grid count as a click on the whole item
        binding.rvCover.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // Consuming ACTION_UP stops the nested grid from handling the tap itself.
                onItemClick(position)
                return@setOnTouchListener true
            } else {
                return@setOnTouchListener false
            }
        }

        // This shares the same callback as the cover grid, but with debouncing.
        binding.root.onDebouncedClick {
            onItemClick(position)
        }
    }

    override fun getItemCount() = data.size


}
