package com.ralnenor.module_community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

/** A hot subject of the home's subject block (item_community_hot_topic_function). */
class CommunityFunctionalTopicHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView? = view.findViewById(R.id.tv_hot_topic_title)
}

/** An activity card of the home's activity block (item_community_hot_activity_function). */
class CommunityFunctionalActivityHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layout: View = view.findViewById(R.id.ll_hot_activity)
    val image: ImageView = view.findViewById(R.id.iv_hot_activity)
    val titleText: TextView? = view.findViewById(R.id.tv_hot_activity_title)
}

/** A ranked hot subject (item_community_hot_topic): its rank mark, title and status. */
class CommunityTopicHolder(view: View) : RecyclerView.ViewHolder(view) {
    val numberView: ImageView? = view.findViewById(R.id.iv_hot_topic_number)
    val titleText: TextView? = view.findViewById(R.id.tv_hot_topic)
    val statusText: TextView? = view.findViewById(R.id.tv_hot_topic_status)
}
