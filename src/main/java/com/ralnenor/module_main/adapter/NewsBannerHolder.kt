/*
 * Holds the four views of a banner page, each found by id once when the holder is created: the
 * image, the title, the topic marker image and the live status text.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

/**
 * 新闻banner的一页：图片、标题、专题标记、直播状态
 */
class NewsBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val imageView: ImageView = itemView.findViewById(R.id.iv_banner_image)
    val titleText: TextView = itemView.findViewById(R.id.tv_banner_title)
    val topicImage: ImageView = itemView.findViewById(R.id.iv_banner_topic)
    val liveStatus: TextView = itemView.findViewById(R.id.tv_banner_live)
}
