/*
 * Supplies banner pages from CommunityBaseBannerModel items. Each page shows the cover image with
 * square corners and the title, and the topic image is always hidden.
 */
package com.ralnenor.module_community.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_main.R
import com.youth.banner.adapter.BannerAdapter

class CommunityBannerAdapter(val mList: List<CommunityBaseBannerModel>) :
    BannerAdapter<CommunityBaseBannerModel, CommunityBannerHolder>(mList) {
    /**
     * data is nullable here. A missing model leaves the title empty and passes a null image to
     * GlideUtils.
     */
    override fun onBindView(
        holder: CommunityBannerHolder,
        data: CommunityBaseBannerModel?,
        position: Int,
        size: Int
    ) {
        holder.apply {
            GlideUtils.setDefaultImages(
                itemView.context,
                imageView, data?.covImg, radius = 0
            )
            titleText.text = data?.title
            topicImage.visibility = View.GONE
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): CommunityBannerHolder {
        // Inflating with parent but attachToRoot false keeps the layout's own size parameters and
        // lets the banner attach the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_news_banner, parent, false)
        return CommunityBannerHolder(view)
    }


}
