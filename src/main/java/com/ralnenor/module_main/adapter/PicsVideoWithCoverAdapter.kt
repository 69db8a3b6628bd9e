/*
 * Lays out a picker where the first maxCoverNum positions show covers from coverList and the next
 * positions preview each entry of resourceUrl. One trailing add slot appears while fewer than
 * maxResourceNum resources exist. getItemCount and getItemViewType share this position arithmetic,
 * and onBindViewHolder turns a position back into a resource index by subtracting maxCoverNum.
 * Clicks on any cell report the adapter position, while delete taps report the resource index. In
 * video mode cover cells use a 16:9 ratio and every preview shows the first cover.
 */
package com.ralnenor.module_main.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ralnenor.lib_base.ext.dp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.ItemArticleCoverBinding
import com.ralnenor.module_main.databinding.ItemRcvRectangleImgBinding
import me.shouheng.utils.ktx.onDebouncedClick

class PicsVideoWithCoverAdapter(
    private val coverList :ArrayList<String>?,
    private val  resourceUrl :ArrayList<String>?,
    private var mOnItemClickListener: (position: Int) -> Unit,
    private var mOnItemDeleteListener: (position: Int) -> Unit,
    private val maxResourceNum :Int = 1,
    private val maxCoverNum :Int = 1,
    private val isVideo :Boolean = false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val item = LayoutInflater.from(parent.context).inflate(R.layout.item_article_cover, parent, false) as ConstraintLayout
            val params = item.layoutParams as RecyclerView.LayoutParams
            params.width = if(isVideo) 145.dp else 109.dp
            item.layoutParams = params
            // A ConstraintSet must be cloned from the inflated layout and applied back to it; with
            // "h" the ivCover height is derived from its width.
            if (isVideo) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(item)
                //H,16:9 宽是高的16/9
                constraintSet.setDimensionRatio(R.id.ivCover, "h,16:9")
                constraintSet.applyTo(item)
                item.findViewById<ImageView>(R.id.ivCover).setBackgroundResource(R.drawable.bg_article_cover_16_9)
            }
            return CommonVH<ItemArticleCoverBinding>(item)
        } else {
            val item = LayoutInflater.from(parent.context).inflate(R.layout.item_rcv_rectangle_img, parent, false)
            return CommonVH<ItemRcvRectangleImgBinding>(item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)){
            0 -> {
                // A null binding makes the method return early, so no click listener is attached
                // either.
                val binding = (holder as CommonVH<ItemArticleCoverBinding>).binding ?: return
                binding.tv.visible()
                if (!coverList.isNullOrEmpty()){
                    // coverList is indexed by adapter position, so a non-empty list needs an entry
                    // for each cover position; an empty string hides tv and leaves ivCover as it
                    // was.
                    if (coverList[position].isNotEmpty()) {
                        binding.ivCover.load(coverList[position])
                        binding.tv.visible()
                    }else{
                        binding.tv.gone()
                    }
                }else{
                    binding.tv.gone()
                }
            }
            1 ->{
                val binding = (holder as CommonVH<ItemRcvRectangleImgBinding>).binding ?: return
                // Example: with maxCoverNum 1, position 2 maps to resourceUrl[1].
                val realIndex = position - maxCoverNum
                binding.btnDelete.visible()
                binding.tv.gone()
                var url = resourceUrl?.get(realIndex)
                if (isVideo){
                    if (!coverList.isNullOrEmpty()){
                        // In video mode every preview shows coverList[0] instead of its own url,
                        // and uses the resource url only when coverList is null or empty.
                        url = coverList[0]
                    }
                    binding.icVideo.visible()
                }else{
                    binding.icVideo.gone()
                }
                // The memory cache is bypassed on each bind, while results are still kept in the
                // disk cache.
                Glide.with(binding.img.context).load(url).apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.img)
                // The delete callback receives realIndex, an index into resourceUrl, not the
                // adapter position.
                binding.btnDelete.onDebouncedClick { mOnItemDeleteListener(realIndex) }
            }
            2 ->{
                val binding = (holder as CommonVH<ItemRcvRectangleImgBinding>).binding ?: return
                binding.img.setImageResource(R.drawable.pingzheng)
                binding.btnDelete.gone()
                binding.icVideo.gone()
                binding.tv.gone()
            }
            else ->{}
        }
        // The position captured here is the one from this bind.
        holder.itemView.onDebouncedClick {
            mOnItemClickListener(position)
        }
    }

    override fun getItemCount(): Int {
        //显示条数逻辑
        var count = maxCoverNum + (resourceUrl?.size ?: 0)
        // Example: with maxCoverNum 1, maxResourceNum 3 and two resources, count goes from 3 to 4
        // to include the add slot; with three resources it stays 4 and there is no add slot.
        if (count < maxResourceNum + maxCoverNum) count += 1
        return count
    }

    override fun getItemViewType(position: Int): Int {
        // The add slot is the position right after the last resource; when getItemCount added no
        // slot, that position is out of range, so type 2 never appears.
        return if(position < maxCoverNum) 0
        else if(position ==  maxCoverNum + (resourceUrl?.size ?: 0))   2//选择图集
        else 1//预览图集
    }
}
