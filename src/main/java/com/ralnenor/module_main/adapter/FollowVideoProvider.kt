/*
 * Binds a FollowModel of type FollowNewsType.Video into follow_item_news_video. It fills the
 * shared header and bottom bar, and grays only the avatar and the certificate icon. It hides the
 * play icon and the thumbnail, then binds the first list entry through a new
 * FollowVideoViewHolder, which receives isGray.
 */
package com.ralnenor.module_main.adapter

import android.view.View

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType

/**
 * desc   : 视频
 */
class FollowVideoProvider(var isGray: Boolean) : BaseItemProvider<FollowModel>() {
    /**
     * A new holder is assigned on each convert, so this field holds only the holder of the row
     * bound last.
     */
    private lateinit var videoViewHolder: FollowVideoViewHolder

    override val itemViewType: Int
        get() = FollowNewsType.Video.type

    override val layoutId: Int
        get() = R.layout.follow_item_news_video

    override fun convert(helper: BaseViewHolder, item: FollowModel) {
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)
        helper.getView<View>(R.id.ivAvatar).setViewColorIsGray(isGray)
        helper.getView<View>(R.id.ivCert).setViewColorIsGray(isGray)
        // The play icon and the thumbnail are hidden on every bind, whether or not a list entry is
        // then bound.
        helper.setGone(R.id.ivPlay, true)
        helper.setGone(R.id.ivThumb, true)
        videoViewHolder =
            FollowVideoViewHolder(helper.itemView, this.isGray)
        // Only the first entry in list is bound; a null or empty list, or a null entry, leaves
        // the video area unbound.
        item.list?.firstOrNull()?.apply { videoViewHolder.onBind(context, this) }
    }
}
