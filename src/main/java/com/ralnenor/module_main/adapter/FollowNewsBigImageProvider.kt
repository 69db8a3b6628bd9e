/*
 * Binds a HomeNewsBean of type HomeNewsType.BigImage into the item_news_pic_video layout, as
 * either a video or one large cover picture. convert sets the title and the subtitle, then
 * branches on n_type. Video items hide the picture and hand the row to a new
 * FollowVideoViewHolder. All other items show the first cover URL with 4dp rounded corners.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType
import com.ralnenor.module_main.model.N_TYPE_VIDEO

/**
 * File Description: 带大图的新闻
 */
class FollowNewsBigImageProvider(var isGray: Boolean) :
    BaseItemProvider<HomeNewsBean>() {

    override val itemViewType: Int
        get() = HomeNewsType.BigImage.value
    override val layoutId: Int
        get() = R.layout.item_news_pic_video

    /**
     * A new holder is assigned on every video bind, so this field holds only the holder of the row
     * bound last; it is read only inside convert.
     */
    private lateinit var videoViewHolder: FollowVideoViewHolder
    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val json_imgs = item.n_cover_url
        helper.setText(R.id.news_title, item.n_title ?: "")
        val str = transformShow(item.display_time, item.comment_num)
        helper.setText(R.id.news_subtitle, str)
        val news_pic = helper.getView<ImageView>(R.id.news_pic)
        // n_type 为 2 时按视频展示，交给视频 ViewHolder 处理
        if (item.n_type != null && item.n_type == N_TYPE_VIDEO) {
            news_pic.gone()
            videoViewHolder =
                FollowVideoViewHolder(helper.itemView, isGray)
            videoViewHolder.onBind(context, item)
        } else {
            // Rows are recycled, so a view last bound as a video comes back with its picture gone;
            // this branch makes the picture visible again and hides lcvVideo.
            news_pic.visibility = View.VISIBLE
            helper.setGone(R.id.lcvVideo, true)
            news_pic.scaleType = ImageView.ScaleType.CENTER_CROP
            if (!json_imgs.isNullOrEmpty()) {
                news_pic.load(
                    json_imgs[0],
                    R.drawable.loading,
                    isCircle = false,
                    centerCrop = true,
                    radius = getDp(4)
                )
            } else {
                helper.setImageDrawable(R.id.news_pic, context.getDrawable(R.drawable.loading))
            }
            // Here gray is applied only to the picture; in the video branch, isGray is passed to
            // FollowVideoViewHolder instead.
            news_pic.setViewColorIsGray(isGray)
        }

    }
}
