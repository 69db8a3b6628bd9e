/*
 * Shows picked pictures from a URL list with Glide, plus one trailing add-photo tile that has no
 * delete button. addPics and deletePic change the list and notify the RecyclerView. Click
 * listeners must be set before view holders are created, since onCreateViewHolder wires them only
 * when they are present.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.module_main.R

class ImgAddAdapter : RecyclerView.Adapter<BaseViewHolder> {
    private var mData: ArrayList<String>? = null
    private var mOnItemClickListener: ItemClickListner? = null
    private var mOnItemChildClickListener: ItemChildClickListner? = null
    /**
     * Set from the parent in onCreateViewHolder and used by Glide in onBindViewHolder, so it is
     * ready before any bind.
     */
    lateinit var mContext: Context

    /**
     * Never null after construction, since the constructor replaces a null list with an empty one.
     */
    val data: ArrayList<String>
        get() = mData!!

    constructor(data: ArrayList<String>?) {
        this.mData = data ?: ArrayList()
    }

    fun setOnItemClickListener(listener: ItemClickListner) {
        this.mOnItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: ItemChildClickListner) {
        this.mOnItemChildClickListener = listener
    }

    fun addPics(urls: ArrayList<String>) {
        var originalSize = mData!!.size
        mData!!.addAll(urls)
        // With 3 pictures and 2 new URLs, items 3 and 4 are inserted and the add tile moves to
        // position 5.
        notifyItemRangeInserted(originalSize, urls.size)
    }

    fun deletePic(index: Int) {
        mData!!.removeAt(index)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mContext = parent.getContext()
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_rectangle_img, null)
        val bvh = BaseViewHolder(view)
        mOnItemClickListener?.run {
            view.setOnClickListener { v ->
                mOnItemClickListener!!.onItemClicked(v, bvh.layoutPosition)
            }
        }
        mOnItemChildClickListener?.run {
            view.findViewById<ImageView>(R.id.btn_delete)
                .setOnClickListener { v -> mOnItemChildClickListener!!.onItemChildClicked(v, bvh.layoutPosition) }
        }
        return bvh
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val imageView = holder.getView(R.id.img) as ImageView
        // Only the trailing tile has a position equal to the list size, e.g. 2 URLs give pictures
        // at 0 and 1 and the add tile at 2.
        val isAddImage = position == mData!!.size
        holder.setGone(R.id.btn_delete, isAddImage)
        if (isAddImage) {
            Glide.with(mContext).load(com.ralnenor.lib_common.R.drawable.common_publish_photo_item_bg).into(imageView)
        } else {
            val url = mData!!.get(position)
            Glide.with(mContext).load(url).into(imageView)
        }
    }

    // One extra trailing item serves as the "add picture" button
    override fun getItemCount(): Int {
        return mData!!.size + 1
    }
}
