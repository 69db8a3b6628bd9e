/*
 * Feeds a horizontal list of function activities. Each item inflates a card, which may be given a
 * fixed pixel width, and shows the cover image and title. Card taps are reported through the
 * three-argument callback that the provider also uses.
 */
package com.ralnenor.module_community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_main.R

/**
 * 功能活动横向RecyclerView活动 社区详情功能活动
 */
class CommunityFunctionalActivityAdapter(private val functionalCallBack: ((Int, CommunityBaseBannerModel?, CommunityBaseBannerModel?) -> Unit)?,
                                         val mList: List<CommunityBaseBannerModel>,
                                         var width: Int? = null
) :
    RecyclerView.Adapter<CommunityFunctionalActivityHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityFunctionalActivityHolder {
        return CommunityFunctionalActivityHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_community_hot_activity_function, parent, false)
        )
    }

    /**
     * A null width keeps the width from the inflated layout. Otherwise every card gets the width
     * the provider computed.
     */
    override fun onBindViewHolder(holder: CommunityFunctionalActivityHolder, position: Int) {
        width?.apply {
            holder.layout.layoutParams.width = width!!
        }

        holder.layout.setOnClickListener {
            // A card tap sends code 0, the tapped model as the second argument and null as the
            // third.
            functionalCallBack?.invoke(0,mList[position],null)
        }
        Glide.with(holder.image)
            .load(mList[position]?.covImg?:"")
            .placeholder(R.drawable.base_image_default)
            .into(holder.image)

        holder.titleText?.apply {
            text = mList[position]?.title
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
