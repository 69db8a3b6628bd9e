/*
 * Shows a grid of image and video thumbnails for editing, which can start with a cover tile and
 * end with an add tile. Callers change it through addPics, deletePic and updateCover, which edit
 * the mData or cover list in place and then redraw every row. getItemCount and onBindViewHolder
 * must agree on one row layout, chosen from needAdd and whether cover is empty. Both read these
 * flags only when RecyclerView calls them, so a change to canEdit or needAdd takes effect only
 * after a notify call.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.creator.interface_.ItemChildClickListner
import com.ralnenor.creator.interface_.ItemClickListner
import com.ralnenor.lib_common.utils.AppUtils
import com.ralnenor.module_main.R

/**
 * Row layout: position 0 is the cover tile, data items follow at position - 1, and with needAdd a
 * trailing add tile closes the list. With needAdd and no cover there is no cover tile: data items
 * start at position 0.
 */
class AddImgWithCoverAdapter(
    data: ArrayList<String>?,
    cover: ArrayList<String>?,
    var canEdit: Boolean = true,    //编辑
    var needAdd: Boolean = true,  //添加
    private var canDelete: Boolean = true
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * A non-null argument is used as is, not copied, so addPics and deletePic also change the
     * caller's list.
     */
    private var mData: ArrayList<String> = data ?: ArrayList()

    var cover: ArrayList<String>? = cover ?: ArrayList()

    /**
     * Returns the live list itself, so edits made through it show only after a notify call.
     */
    fun getData(): ArrayList<String> {
        return mData
    }

    private var mOnItemClickListener: ItemClickListner? = null

    fun setOnItemClickListener(listener: ItemClickListner) {
        mOnItemClickListener = listener
    }

    private var mOnItemChildClickListener: ItemChildClickListner? = null
    fun setOnItemChildClickListener(listener: ItemChildClickListner) {
        mOnItemChildClickListener = listener
    }

    /**
     * Set in onCreateViewHolder, which RecyclerView always runs before binding a holder, so
     * onBindViewHolder can use it.
     */
    lateinit var mContext: Context

    // 新增图片
    fun addPics(urls: ArrayList<String>) {
        mData.addAll(urls)
        notifyDataSetChanged()
    }

    // 删除图片
    fun deletePic(position: Int) {
        // position indexes mData, not the row: while a cover tile is shown, row p maps to index p
        // - 1.
        mData.removeAt(position)
        notifyDataSetChanged()
    }

    fun updateCover(covers: ArrayList<String>) {
        if (covers.isEmpty()) {
            cover?.clear()
            notifyDataSetChanged()
            return
        }
        // Copies first because covers may be the cover list itself, which clear would empty before
        // addAll.
        val newCoverList = (ArrayList<String>())
        newCoverList.addAll(covers)
        cover?.clear()
        cover?.addAll(newCoverList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        mContext = parent.context
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_rcv_rectangle_img, null)
        val holder = BaseViewHolder(view)
        // Listeners are wired only if they were set before this holder was created; later setters
        // do not reach existing holders.
        if (mOnItemClickListener != null) {
            view.setOnClickListener {
                // layoutPosition counts the cover tile, so with a cover, row 1 is mData[0].
                mOnItemClickListener!!.onItemClicked(
                    view, holder.layoutPosition
                )
            }
        }
        if (mOnItemChildClickListener != null) {
            view.findViewById<ImageView>(R.id.btn_delete).setOnClickListener {
                mOnItemChildClickListener!!.onItemChildClicked(
                    view.findViewById<View>(R.id.btn_delete), holder.layoutPosition
                )
            }
            view.findViewById<TextView>(R.id.tv).setOnClickListener {
                mOnItemChildClickListener!!.onItemChildClicked(
                    view.findViewById(R.id.tv), holder.layoutPosition
                )
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val imageView = holder.getView<ImageView>(R.id.img)
        val textView = holder.getView<TextView>(R.id.tv)
        val isEnableCover = cover?.isNotEmpty() == true
        if (needAdd) {
            // Without needAdd, tile 0 always exists, so canEdit alone decides its label.
            textView.visibility = if (position == 0 && isEnableCover && canEdit) View.VISIBLE else View.GONE
        } else {
            textView.visibility = if (position == 0 && canEdit) View.VISIBLE else View.GONE
        }
        // Add tile without a cover: 3 items give data rows 0-2 and the add tile at row 3.
        if (!isEnableCover && needAdd && position == mData.size) {
            Glide.with(mContext).load(R.drawable.pingzheng).into(imageView)
            holder.setGone(R.id.ic_video, true)
            holder.setGone(R.id.btn_delete, true)
        } else if (position == 0 && (isEnableCover || !needAdd)) {
            holder.setGone(R.id.ic_video, true)
            holder.setGone(R.id.btn_delete, true)
            // Without needAdd and with no cover, tile 0 still appears and shows the loading
            // drawable.
            Glide.with(mContext).load(if (!isEnableCover) R.drawable.loading else cover?.get(0)).into(imageView)
        } else if (needAdd && position == mData.size + 1) {
            Glide.with(mContext).load(R.drawable.pingzheng).into(imageView)
            holder.setGone(R.id.ic_video, true)
            holder.setGone(R.id.btn_delete, true)
        } else {
            holder.setGone(R.id.btn_delete, !(canEdit && canDelete))
            // Offset by one when position 0 holds the cover tile.
            val url = mData[if (needAdd && !isEnableCover) position else position - 1]
            val isVideo = AppUtils.isVideo(url)
            holder.setGone(R.id.ic_video, !isVideo)
            val inUrl = if (isVideo) AppUtils.getVideoCoverServerUrl(url) else url
            // Memory and disk caching are off, so each bind loads the image again.
            Glide.with(mContext).load(inUrl).apply(RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)).into(imageView)
        }
    }

    override fun getItemCount(): Int {
        return if (needAdd) {
            // Counts match the bind branches: cover, data and add; data and add; or tile 0 and
            // data.
            if (cover.isNullOrEmpty() == false) mData.size + 2 else mData.size + 1
        } else {
            mData.size + 1
        }
    }
}
