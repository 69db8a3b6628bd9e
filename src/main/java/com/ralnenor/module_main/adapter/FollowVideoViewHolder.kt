/*
 * Binds a follow-feed row for a single news video. It sets a thumbnail from the first cover URL,
 * or from a default drawable when there is none. If the item has no resource URL, the player is
 * hidden. Otherwise the player is set up and built from videoOptionBuilder, using that URL,
 * PLAYVIEDOTAG and the row's layoutPosition. The builder field is kept between binds, so each bind
 * sets its options again before calling build.
 */
package com.ralnenor.module_main.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.widget.video.LiveCoverRadiusVideo
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder

class FollowVideoViewHolder(
    itemView: View,
    var isGray: Boolean,
    var videoOptionBuilder: GSYVideoOptionBuilder = GSYVideoOptionBuilder()
) : BaseViewHolder(itemView) {

    fun onBind(context: Context, item: HomeNewsBean) {
        val lcvVideo = getView<LiveCoverRadiusVideo>(R.id.lcvVideo)
        // A new ImageView is made on every bind and becomes this bind's thumbnail view.
        val imageView = ImageView(context)

        if (item.n_cover_url?.isNotEmpty() == true) {
            imageView.loadDefault(item.n_cover_url?.get(0))
        } else {
            imageView.setImageResource(R.drawable.base_image_default)
        }

        // A null or empty resource list only hides the player, and the builder is not touched.
        if (item.n_resource_url == null || item.n_resource_url!!.size == 0) {
            lcvVideo.visibility = View.GONE
        } else {
            imageView.setViewColorIsGray(isGray)
            lcvVideo.visibility = View.VISIBLE
            lcvVideo.titleTextView.visibility = View.GONE
            lcvVideo.backButton.visibility = View.GONE
            lcvVideo.setShowFullAnimation(false)
            lcvVideo.fullscreenButton.setOnClickListener {
                lcvVideo.startWindowFullscreen(context, true, true)
            }
            lcvVideo.setEnlargeImageRes(R.drawable.live_video_full_screem_icon)
            lcvVideo.setShrinkImageRes(R.drawable.live_video_cancel_full_screem)
            // In fullscreen, a click also calls orienUtils.resolveByClick, but only when
            // orienUtils is set.
            lcvVideo.fullscreenButton.setOnClickListener {
                lcvVideo.startWindowFullscreen(context, true, true)
                lcvVideo.orienUtils?.resolveByClick()
            }
            //初始化
            videoOptionBuilder
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
            videoOptionBuilder
                .setUrl(item.n_resource_url?.get(0))
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(PLAYVIEDOTAG)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(layoutPosition)
                .build(lcvVideo)
        }
    }

    fun unBind() {
    }
}

/** Tag of the follow feed's playing video (GSYVideoManager), so the list knows the video is one of its rows. */
const val PLAYVIEDOTAG = "follow_video_play_tag"
