/*
 * Shows picked images in a grid, with an optional trailing "add" tile, and never shows more than
 * max cells. Callers change the list through addPics and deletePic, and both redraw the whole
 * list. Click and delete listeners must be registered before holders are created, because
 * onCreateViewHolder wires them once per view. onCreateViewHolder also captures the Context that
 * onBindViewHolder later passes to Glide.
 */
package com.ralnenor.module_community.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_community.model.TopicImage
import com.ralnenor.module_main.R

class AddImgAdapter(
    data: ArrayList<TopicImage>?,
    var max: Int = 1,
    var canEdit: Boolean = true,
    var needAdd: Boolean = true,
    private val canDelete: Boolean = true
) : RecyclerView.Adapter<ImageHolder>() {

    private var mOnItemClickListener: ItemClickListner? = null
    private var mOnItemChildClickListener: ItemChildClickListner? = null
    lateinit var mContext: Context
    /**
     * A null argument becomes an empty list, so data is never null. addPics and deletePic change
     * this list in place.
     */
    val data = data ?: ArrayList()

    fun setOnItemClickListener(listener: ItemClickListner) {
        this.mOnItemClickListener = listener
    }

    fun setOnItemChildClickListener(listener: ItemChildClickListner) {
        this.mOnItemChildClickListener = listener
    }

    /**
     * Images are appended without checking max. Any image beyond the cap stays in data but gets no
     * cell, because getItemCount stops at max.
     */
    fun addPics(urls: ArrayList<TopicImage>) {
        data.addAll(urls)
        notifyDataSetChanged()
    }

    fun deletePic(i: Int) {
        data.removeAt(i)
        notifyDataSetChanged()
    }

    // One extra slot for the "add" item, capped at max
    override fun getItemCount(): Int {
        // Example with max 9 and needAdd: 3 images give 4 cells, with the add tile at position 3.
        // With 9 images the count of 10 is capped to 9, so the add tile disappears.
        return if ((data.size + if (needAdd) 1 else 0) >= max) {
            max
        } else {
            data.size + if (needAdd) 1 else 0
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageHolder {

        mContext = parent.context

        val view = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_photo_img, null)
        var holder = ImageHolder(view)

        if (mOnItemClickListener != null) {
            // layoutPosition is read at click time, so the index is still correct after deletions
            // rebind the list.
            view.setOnClickListener { mOnItemClickListener!!.onItemClicked(it, holder.layoutPosition) }
        }
        if (mOnItemChildClickListener != null) {
            view.findViewById<ImageView>(R.id.btn_delete)!!.setOnClickListener { mOnItemChildClickListener!!.onItemChildClicked(it, holder.layoutPosition) }
        }


        return holder
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ImageHolder, position: Int) {
        // position equals data.size only when the add tile fits under max. The label then shows
        // itemCount - 1, which is the image count, for example 3/9.
        if (needAdd && position == data.size) {
            Glide.with(mContext)
                .load(R.drawable.pingzheng).into(holder.mImg)
            holder.imgText.text = "${itemCount - 1}/$max"
            holder.imgText.visible()
            holder.mVideoImg.gone()
            holder.mDelImg.gone()
            holder.setMove(false)
        } else {
            holder.imgText.gone()
            if (canEdit && canDelete)
                holder.mDelImg.visible()
            else
                holder.mDelImg.gone()
            val url: String = data[position].url
            holder.mVideoImg.gone()
            Glide.with(mContext).load(url).into(holder.mImg)
            holder.setMove(true)
        }
    }
}
