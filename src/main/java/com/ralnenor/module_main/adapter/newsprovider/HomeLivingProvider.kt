/*
 * Binds the live-stream card in the home feed. It sets the card title and fills a horizontal
 * nested list with the card's live entries. Each entry shows a cover, a title and a status label
 * chosen from its live_status. Tapping an entry reports CLICK_TYPE_LIVING and that entry's live_id
 * through the constructor callback. The "more" view opens the more-living screen with the card
 * title.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startMoreLiving
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

import me.shouheng.utils.ktx.onDebouncedClick

class HomeLivingProvider(private val onClickListener: (OnMultiItemClick) -> Unit) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.Living.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_home_video
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.tvTitle, item.cardTitle)
        val rvVideos: RecyclerView = helper.getView(R.id.rvVideo)
        // When cardLiveList is null the bind stops after the title, so the nested list keeps
        // whatever layout manager and adapter it already had.
        val list = item.cardLiveList ?: return
        rvVideos.layoutManager =
            LinearLayoutManager(rvVideos.context, LinearLayoutManager.HORIZONTAL, false)
        // The adapter gets the row layout, a per-entry bind lambda and a mutable copy of the live
        // list. The lambda's helper and item shadow the outer ones.
        val adapter =
            getAdapter(R.layout.item_home_living_detail, { helper, item ->
                val path = item.live_image_path?.firstOrNull()
                // isNullOrEmpty covers a null list, an empty list and an empty first string. For
                // example, live_image_path = [""] shows the loading drawable instead of calling
                // Glide.
                if (path.isNullOrEmpty()) {
                    helper.setImageDrawable(R.id.ivCover, context.getDrawable(R.drawable.loading))
                } else GlideUtils.setDefaultImages(
                    context,
                    helper.getView(R.id.ivCover),
                    item.live_image_path?.get(0)
                )
                helper.setText(R.id.tvTitle, item.live_title)
                val tvLiveStatus = helper.getView<TextView>(R.id.tvLiveStatus)
                // The label is made visible first because a recycled row may have been hidden by
                // the else branch of an earlier bind.
                tvLiveStatus.visible()
                // Values 1 to 4 each pick a label text and a left icon. For example, 2 gets
                // ic_live_ing. Any other value, including null, hides the label.
                when (item.live_status) {
                    1 -> {
                        tvLiveStatus.text = "预告"
                        tvLiveStatus.setDrawableLeft(R.drawable.ic_live_time)
                    }
                    2 -> {
                        tvLiveStatus.text = "直播中"
                        tvLiveStatus.setDrawableLeft(R.drawable.ic_live_ing)
                    }
                    3 -> {
                        tvLiveStatus.text = "已结束"
                        tvLiveStatus.setDrawableLeft(R.drawable.ic_live_over)
                    }
                    4 -> {
                        tvLiveStatus.text = "回放"
                        tvLiveStatus.setDrawableLeft(R.drawable.ic_live_replay)
                    }
                    else -> {
                        tvLiveStatus.gone()
                    }
                }
            }, list.toMutableList())
        // position indexes the original list, which lines up with the adapter's copy because both
        // have the same order and size.
        adapter.setOnItemClickListener { _, _, position ->
            onClickListener.invoke(OnMultiItemClick(CLICK_TYPE_LIVING, list[position].live_id))
        }
        rvVideos.adapter = adapter
        helper.getView<View>(R.id.tvMore).onDebouncedClick {
            // item here is the outer card bean, not a live entry, so the card title is passed on.
            context.startMoreLiving(item.cardTitle)
        }
    }

}
