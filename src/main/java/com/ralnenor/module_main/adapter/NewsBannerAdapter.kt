/*
 * Fills each banner page with its image and title, then uses b_type to decide the extras. A b_type
 * of 2 shows the topic image. A b_type of 3 shows a live-status label whose text and left icon
 * come from live_status. For every other type the label is hidden.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.setDrawableLeft
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.BannerOne
import com.youth.banner.adapter.BannerAdapter

/**
 * 新闻banner
 *
 */
class NewsBannerAdapter(val mList:List<BannerOne>) : BannerAdapter<BannerOne, NewsBannerHolder>(mList) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): NewsBannerHolder {
        return  NewsBannerHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_news_banner,
                parent, false)
        )
    }

    override fun onBindView(holder: NewsBannerHolder, data: BannerOne, position: Int, size: Int) {
        // The named arguments pass R.drawable.loading as the error image and ask for a
        // non-circular image.
        holder.imageView.load(data.b_imgs, error = R.drawable.loading, isCircle = false)
        holder.titleText.text = data.b_name

        // This is set on every bind, so a reused holder never keeps a topic image from an earlier
        // page.
        holder.topicImage.visibility = if (data.b_type==2) View.VISIBLE else View.GONE

        if (data.b_type==3){
            // The label is made visible first because an earlier bind of this holder may have
            // hidden it.
            holder.liveStatus.visible()
            // A live_status outside 1 to 4 hides the label.
            when (data.live_status) {
                1 -> {
                    holder.liveStatus.text = "预告"
                    holder.liveStatus.setDrawableLeft(R.drawable.ic_live_time)
                }

                2 -> {
                    holder.liveStatus.text = "直播中"
                    holder.liveStatus.setDrawableLeft(R.drawable.ic_live_ing)

                }

                3 -> {
                    holder.liveStatus.text = "已结束"
                    holder.liveStatus.setDrawableLeft(R.drawable.ic_live_over)
                }

                4 -> {
                    holder.liveStatus.text = "回放"
                    holder.liveStatus.setDrawableLeft(R.drawable.ic_live_replay)
                }

                else -> holder.liveStatus.gone()
            }
        }else{
            // Non-live banners hide the label, so a holder reused from a live page does not show
            // stale status text.
            holder.liveStatus.gone()
        }

    }

}
