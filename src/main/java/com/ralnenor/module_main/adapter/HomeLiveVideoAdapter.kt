/*
 * Binds each live-stream Meta item to a card showing title, cover, type and view count, plus an
 * author row. The author row shows spider_user's name and image, or falls back to the app name and
 * bundled logo when spider_user is null. Through LoadMoreModule the adapter picks up the library's
 * load-more support.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.Meta

/**
 * 首页直播视频列表 Adapter
 */
class HomeLiveVideoAdapter :
    BaseQuickAdapter<Meta, BaseViewHolder>(R.layout.item_fragment_live_video), LoadMoreModule {

    /**
     * 设置直播数据
     */
    override fun convert(holder: BaseViewHolder, item: Meta) {
        holder.setText(R.id.tv_live_title, item.title)
        val liveImg: ImageView = holder.getView(R.id.live_img)
        val ivIcon: ImageView = holder.getView(R.id.iv_icon)
        GlideUtils.setDefaultImages(context, liveImg, item.logo)
        holder.setText(R.id.tv_live_type, item.AppCustomParams.movie.livetype)
        // The count is converted to a String because an Int passed to setText would select the
        // overload that expects a string resource id.
        holder.setText(R.id.tv_live_look_num, item.hitCount.toString())
        // With no author, the row is filled from app resources, so no remote image is requested.
        if (item.spider_user == null) {
            holder.setText(R.id.tv_author_name, R.string.app_name)
            Glide.with(context)
                .load(R.drawable.logo)
                .into(ivIcon)
        } else {
            holder.setText(R.id.tv_author_name, item.spider_user.userName)
            // The logo drawable is passed as the extra argument alongside the user's image URL.
            GlideUtils.setDefaultImages(
                context,
                ivIcon,
                item.spider_user.userImage,
                R.drawable.logo
            )
        }
    }
}
