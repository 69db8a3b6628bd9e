/*
 * Binds a card holding a title, a horizontal list of live entries and a more link. Each bind
 * builds a new layout manager and adapter over a copy of cardLiveList. Every row shows the first
 * cover image, the title and a status label. Tapping a row passes CLICK_TYPE_LIVING with that
 * entry's live_id and title to onClickListener. The more link opens the live list through
 * startMoreLiving with the card title.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.view.View
import android.widget.ImageView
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
import com.ralnenor.module_main.model.LiveModel
import me.shouheng.utils.ktx.onDebouncedClick

/**
 * 首页直播查看更多卡片
 */
class HomeCardLivingProvider(private val onClickListener: (OnMultiItemClick) -> Unit) :
    BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.Living.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_home_video
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.tvTitle,item.cardTitle)
        val recyclerView = helper.getView<RecyclerView>(R.id.rvVideo)
        // A null list ends binding once the title is set, so the RecyclerView and the more link
        // are left untouched for that item.
        val listData = item.cardLiveList ?: return
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL,false)
        val adapter = getAdapter<LiveModel>(
            R.layout.item_home_living_detail, { holder, item ->
                val imageUrl = item.live_image_path?.getOrNull(0)
                // Only the first image path is used; a null list, a missing first entry or an
                // empty string shows the loading drawable instead.
                if (imageUrl.isNullOrEmpty()) {
                    holder.setImageDrawable(R.id.ivCover, context.getDrawable(R.drawable.loading))
                }else{
                    GlideUtils.setDefaultImages(
                        context, holder.getView<ImageView>(R.id.ivCover),imageUrl)
                }
                holder.setText(R.id.tvTitle, item.live_title)
                val tvLiveStatus = holder.getView<TextView>(R.id.tvLiveStatus)
                // Reset to visible for each row, since a recycled row may have been hidden by an
                // unknown status.
                tvLiveStatus.visible()
                //直播状态 -- 1预告 2直播中 3已结束 4回放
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
            }, listData.toMutableList())
        // p indexes the adapter's copy of listData, which keeps the same order, so it reads
        // listData directly; a null title is sent as an empty string.
        adapter.setOnItemClickListener { _, _, p ->
            onClickListener.invoke(OnMultiItemClick(CLICK_TYPE_LIVING, listData[p].live_id, title = listData[p].live_title?:""))
        }
        recyclerView.adapter = adapter
        // The more link passes the card title, not any single entry, to startMoreLiving.
        helper.getView<View>(R.id.tvMore).onDebouncedClick {
            context.startMoreLiving(item.cardTitle)
        }
    }
}
