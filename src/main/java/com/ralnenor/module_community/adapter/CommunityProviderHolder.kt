package com.ralnenor.module_community.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_main.R

/** A navigation entry (item_nav): the whole item, its icon and its name. */
class CommunityProviderHolder(view: View) : RecyclerView.ViewHolder(view) {
    val layout: View = view
    val image: ImageView = view.findViewById(R.id.iv_nav)
    val titleText: TextView? = view.findViewById(R.id.tv_nav_name)
}
