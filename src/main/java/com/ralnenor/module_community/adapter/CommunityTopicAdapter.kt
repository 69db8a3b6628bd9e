/*
 * Lists hot topics in fixed-height rows. Each row has a rank badge image for the first four
 * positions, a title and a status text. Tapping the title calls the optional callback with type 1,
 * no banner model and the tapped topic.
 */
package com.ralnenor.module_community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.module_community.model.CommunityBaseBannerModel
import com.ralnenor.module_community.model.HotTopicModel
import com.ralnenor.module_main.R

class CommunityTopicAdapter(
    private val functionalCallBack: ((type: Int, model: CommunityBaseBannerModel?, hotTopicModel: HotTopicModel?) -> Unit)?,
    val mList: MutableList<HotTopicModel>, val recyclerViewHeight: Int
) :
    RecyclerView.Adapter<CommunityTopicHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityTopicHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_community_hot_topic, parent, false)//对应的adapter的项
        val layoutParams = view.layoutParams
        // Each row is a quarter of the given height, using integer division. For example, 803
        // becomes 200, so four rows fit within recyclerViewHeight.
        layoutParams.height = recyclerViewHeight / 4
        return CommunityTopicHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun onBindViewHolder(holder: CommunityTopicHolder, position: Int) {
        // Only positions 0 to 3 get a badge image; positions from 4 on set no image here. The
        // badge uses layoutPosition, while the data below uses the bound position.
        when (holder.layoutPosition) {
            0 -> {
                holder.numberView?.setImageResource(R.drawable.top1)
            }
            1 -> {
                holder.numberView?.setImageResource(R.drawable.top2)
            }
            2 -> {
                holder.numberView?.setImageResource(R.drawable.top3)
            }
            3 -> {
                holder.numberView?.setImageResource(R.drawable.top4)
            }
        }
        holder.titleText?.text = mList[position]?.title//显示的title
        // Only the title is clickable. The callback reads mList at the index bound here.
        holder.titleText?.setOnClickListener {
            functionalCallBack?.invoke(1, null, mList[position])
        }//标题点击事件
        holder.statusText?.text = mList[position]?.status//显示的status
    }
}
