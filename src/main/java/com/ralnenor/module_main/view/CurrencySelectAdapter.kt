/*
 * Shows a grid of picked images and videos with an optional leading add tile, letting the user
 * remove items or open them in a preview. When isShowAdd is true and data holds fewer than
 * maxShowCount items, position 0 is the add tile and every media item sits one position later, so
 * binding, removal and taps subtract one; once data.size equals maxShowCount the tile is dropped
 * and positions match data indexes. Every setter calls notifyDataSetChanged so all cells rebind
 * with the current offset. Tapping a video opens a media preview, while tapping an image opens
 * PicPreviewActivity with only the images.
 */
package com.ralnenor.module_main.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.ralnenor.lib_base.model.GlideSelectorEngine
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.previewMediaActivity
import com.ralnenor.module_main.activity.PicPreviewActivity
import com.ralnenor.module_main.databinding.ItemGridImageBinding
import com.ralnenor.module_main.model.LeaderMsgMediaModel
import com.ralnenor.module_main.model.LeaderMsgMediaType
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.DateUtils

/**
 * context is cast to Activity in goBigPicPreview, so it must be an Activity for image previews.
 */
class CurrencySelectAdapter(val context: Context) :
    RecyclerView.Adapter<VH>() {
    /**
     * Drawn in the cell at position 0 while the add tile is shown.
     */
    var addIconResource = R.drawable.dd_image_add_icon
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var onClickAddImgItemListener: OnClickAddImgItemListener? =
        null

    /**
     * When false, every cell hides its clear button.
     */
    var isEdit = true //是否可编辑
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isShowAdd = true //是否显示添加按钮
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * Compared with ==, so only a data size exactly equal to it drops the add tile: with 5, three
     * items give four cells and five items give five.
     */
    var maxShowCount = 5//显示最大数量
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Replacing the list notifies through this setter, but in-place changes such as removeAt need
     * their own notify, as the clear handler does.
     */
    var data: MutableList<LeaderMsgMediaModel>   = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_grid_image, null)
        return VH(inflate)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val binding = holder.binding
        if (binding != null) {
            // With isEdit true, isShowAdd true, maxShowCount 5 and three items, position 0 (the
            // add tile) hides the clear button and positions 1 to 3 show it; with five items, or
            // with isShowAdd false, every cell shows it.
            binding.ivClear.visibility =
                if (isEdit && (if (isShowAdd) (position != 0 || data.size == maxShowCount) else true)) View.VISIBLE else View.GONE

            // Reset on every bind because recycled cells may still show video views;
            // initVideoStatus turns them back on only for videos.
            binding.tvDuration.visibility = View.GONE


            binding.ivPlay.visibility = View.GONE

            if (data.size == maxShowCount || !isShowAdd) {
                initItem(position,binding)
                initVideoStatus(position,binding)
            } else if (position == 0) {
                binding.ivItem.setImageResource(
                    addIconResource
                )
            } else {
                initItem(position-1,binding)
                initVideoStatus(position-1,binding)
            }


            binding.ivClear.setOnClickListener { //移除数据源
                // Uses the same offset rule as binding; the position is the one captured at bind
                // time, and the full notify afterwards rebinds every cell so the captured
                // positions stay current.
                if (!isShowAdd || maxShowCount == data.size) {
                    data.removeAt(position)
                } else {
                    data.removeAt(position - 1)
                }
                notifyDataSetChanged()
            }
            binding.ivItem.setOnClickListener {
                // Only position 0 while the add tile is shown reaches the add listener.
                if (data.size < maxShowCount && position == 0 && isShowAdd) { //点击添加按钮
                    onClickAddImgItemListener?.onClickAddIcon()
                } else { //点击图片大图预览
                    if (data.size != maxShowCount && isShowAdd) {
                        goBigPicPreview(position - 1, data)
                    } else {
                        goBigPicPreview(position, data)
                    }
                }
            }
        }
    }


    private fun initItem( position: Int, binding: ItemGridImageBinding) {
        // Videos with a cover URL show the cover; images and videos without a cover load from
        // path.
        if(data[position].type == LeaderMsgMediaType.VIDEO.type && !TextUtils.isEmpty(data[position].coverUrl)){
            Glide.with(context).load(data[position].coverUrl)
                .placeholder(R.drawable.loading).into(binding.ivItem)
        }else{
            Glide.with(context).load(data[position].path)
                .placeholder(R.drawable.loading).into(binding.ivItem)
        }

    }

    private fun initVideoStatus( position: Int, binding: ItemGridImageBinding) {
        if (data[position].type == LeaderMsgMediaType.VIDEO.type) {
            binding.tvDuration.visibility = View.VISIBLE
            binding.ivPlay.visibility = View.VISIBLE
            binding.tvDuration.text = DateUtils.formatDurationTime(data[position].duration ?:0L)
            // A null duration counts as 0, which hides the label while the play icon stays
            // visible.
            binding.tvDuration.visibility = if((data[position].duration ?:0L) > 0 )  View.VISIBLE else View.GONE
        }
    }



    override fun getItemCount(): Int {
        // With the add tile: no items give 1 cell, three of five give 4, five of five give 5;
        // without it the count is data.size.
        return if(isShowAdd){
            if (data.isNotEmpty()) {
                if (data.size == maxShowCount) data.size else data.size + 1
            } else 1
        }else{
            if (data.isNotEmpty()) data.size else 0
        }
    }

    //    点击的图片进行大图预览
    private fun goBigPicPreview(
        position: Int,
        imageUrlList: List<LeaderMsgMediaModel>
    ) {
        if(imageUrlList.isEmpty()) return


        // A video is previewed on its own by path, without the list.
        if(imageUrlList[position].type == LeaderMsgMediaType.VIDEO.type){
            context.previewMediaActivity(imageUrlList[position].path)
            return
        }

        val selectList: MutableList<LocalMedia> = ArrayList()
        for (model in imageUrlList) {
            // The image preview list leaves videos out, so the position passed on counts only the
            // images before the tapped one.
            if (model.type == LeaderMsgMediaType.VIDEO.type) continue
            val media = LocalMedia()
            media.path = model.path
            // A path containing ".gif" gets the GIF mime type for the preview.
            if (media.path.contains(".gif")) {
                media.mimeType = PictureMimeType.ofGIF()
            }
            selectList.add(media)
        }
        PictureSelector.create(context as Activity)
            .themeStyle(R.style.picture_preview_style)
            .isNotPreviewDownload(true) // 预览'图片时是否增加一个下载按钮
            .imageEngine(GlideSelectorEngine.createGlideEngine())
        val intent = Intent(context, PicPreviewActivity::class.java)
        intent.putParcelableArrayListExtra(
            "previewSelectList",
            selectList as ArrayList<LocalMedia>
        )
        // For data [image, video, image, image] and tapped index 3, the two non-videos before it
        // give position 2 in [image0, image2, image3], which is the tapped image.
        intent.putExtra("position", imageUrlList.subList(0, position).count { it.type != LeaderMsgMediaType.VIDEO.type })
        context.startActivity(intent)
    }
}
