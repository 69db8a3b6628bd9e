/*
 * Turns a list of hot topics into title rows. A tap on a row reports type 1 with that topic
 * through the shared callback, and null entries render a null title and report null.
 */
package com.ralnenor.module_community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_main.R

class CommunityFunctionalTopicAdapter(private val functionalCallBack: ((type: Int, bannerModel: CommunityBaseBannerModel?, topicModel: HotTopicModel?) -> Unit)?, val mList: List<HotTopicModel?>) :
    RecyclerView.Adapter<CommunityFunctionalTopicHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityFunctionalTopicHolder {
       val view = LayoutInflater.from(parent.context).inflate(R.layout.item_community_hot_topic_function, parent, false)
        return CommunityFunctionalTopicHolder(view)
    }

    override fun onBindViewHolder(holder: CommunityFunctionalTopicHolder, position: Int) {
        // A null entry sets the text to null rather than skipping the row.
        holder.titleText?.text = mList[position]?.title
        holder.titleText?.setOnClickListener {
            // The list is read at click time, using the position captured when this holder was
            // bound.
            functionalCallBack?.invoke(1, null, mList[position])
        }
    }

    override fun getItemCount(): Int {
        return mList.size
    }
}
