/*
 * Binds a home-feed card with a title over a horizontal strip of video entries from cardVideoList,
 * each showing a cover and a title. A tapped entry is reported through onClickListener with its
 * id, type, first channel and title. "More" opens the more-videos screen directly with the card
 * title instead of going through the listener.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getAdapter
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startMoreVideo
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import me.shouheng.utils.ktx.onDebouncedClick

class HomeCardVideoProvider(private val onClickListener: (OnMultiItemClick) -> Unit) :BaseItemProvider<HomeNewsBean>(){


    /**
     * The multi-type adapter uses this value to send Video rows to this provider.
     */
    override val itemViewType: Int get() {
        return HomeNewsType.Video.value
    }

    override val layoutId: Int get() {
      return R.layout.item_card_home_video
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        helper.setText(R.id.tvTitle,item.cardTitle)
        val rvVideo= helper.getView<RecyclerView>(R.id.rvVideo)
        if (item.cardVideoList!=null) {
            rvVideo.layoutManager = LinearLayoutManager(
                rvVideo.context,
                RecyclerView.HORIZONTAL,
                false
            )
            // Rebuilt on each bind from the row's own list. An entry with no cover URLs shows the
            // loading drawable; otherwise its first URL is loaded.
            val adapter = getAdapter(R.layout.item_home_video_detail, {
                holder: BaseViewHolder, it: HomeNewsBean ->
                if (it.n_cover_url.isNullOrEmpty()) {
                    holder.setImageDrawable(R.id.ivCover, context.getDrawable(R.drawable.loading))
                } else {
                    GlideUtils.setDefaultImages(
                        context, holder.getView(R.id.ivCover),it.n_cover_url!![0] )
                }
                holder.setText(R.id.tvTitle,it.n_title)
            }, item.cardVideoList!!.toMutableList())
            // The id goes through a double, so 7.0 becomes 7. The other fields are passed as
            // stored, and the title falls back to an empty string.
            adapter.setOnItemClickListener { baseQuickAdapter, view, position ->
                onClickListener.invoke(
                    OnMultiItemClick(
                        CLICK_TYPE_VIDEO,
                        (item.cardVideoList!![position]).n_id?.toDouble()?.toInt(),
                        item.cardVideoList!![position].n_type,
                        item.cardVideoList!![position].n_first_channel,
                        title = item.cardVideoList!![position].n_title ?: ""
                    )
                )
            }
            rvVideo.adapter = adapter
            helper.getView<View>(R.id.tvMore).onDebouncedClick {
               context.startMoreVideo(item.cardTitle)
            }

        }
    }

}
