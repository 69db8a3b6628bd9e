package com.ralnenor.module_community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

/**
 * A page of the community banner (layout item_news_banner): its cover, title and topic marker.
 */
class CommunityBannerHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.iv_banner_image)
    val titleText: TextView = view.findViewById(R.id.tv_banner_title)
    val topicImage: ImageView = view.findViewById(R.id.iv_banner_topic)
}
