/*
 * Shows a list of NavModel entries, each as a Glide-loaded icon with a name. Taps are reported
 * through an optional callback with type 0 and the tapped model. An optional width forces every
 * item to the same width.
 */
package com.ralnenor.module_community.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralnenor.module_community.model.NavModel
import com.ralnenor.module_main.R

class CommunityProviderAdapter(
    private val functionalCallBack: ((type: Int, model: NavModel?) -> Unit)?,
    val mList: MutableList<NavModel>,
    var width: Int? = null
) :
    RecyclerView.Adapter<CommunityProviderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityProviderHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_nav, parent, false)//对应的adapter的项
        return CommunityProviderHolder(view)
    }

    override fun getItemCount(): Int {
        return mList.size
    }
//onBindViewHolder设置数据 里面传递了需要显示的内容
    override fun onBindViewHolder(holder: CommunityProviderHolder, position: Int) {
        // When width is null, the inflated layout width is kept.
        width?.let { it ->
            holder.layout.layoutParams.width = it
        }
        holder.layout?.setOnClickListener {
            // The index is captured at bind time, so the click reports whatever sits at that
            // position in mList when the tap happens.
            functionalCallBack?.invoke(0, mList[position])
        }
        // A null imgUrl is replaced by an empty string. The placeholder covers the image while
        // loading.
        Glide.with(holder.image).load(mList[position]?.imgUrl ?: "")
            .placeholder(R.drawable.base_image_default).into(holder.image)
        holder.titleText?.text = mList[position]?.name//显示的title
    }
}
