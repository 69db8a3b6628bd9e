/*
 * Renders a follow-feed item of the big-image type. Shared header and bottom-bar helpers fill the
 * common parts, and the play icon is hidden. The thumbnail shows the first cover URL of the item's
 * first entry, falling back to a default drawable.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.loadDefault
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType

class FollowBigImageProvider(var isGray: Boolean) : BaseItemProvider<FollowModel>() {
    override val itemViewType: Int get() {
        return FollowNewsType.BigImage.type
    }

    override val layoutId: Int get() {
        return R.layout.follow_item_news_video
    }

    override fun convert(helper: BaseViewHolder, item: FollowModel) {
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)
        helper.itemView.setViewColorIsGray(isGray)
        helper.setGone(R.id.ivPlay, true)
        val ivHeader = helper.getView<ImageView>(R.id.ivThumb)
        // Falls back when the list is null or empty, or when its first entry has a null or empty
        // cover list.
        if (item.list?.firstOrNull()?.n_cover_url != null && (item.list?.firstOrNull()?.n_cover_url?.size ?: 0) > 0) {
            ivHeader.loadDefault(
                item.list?.get(0)?.n_cover_url?.get(0)
            )
        } else {
            ivHeader.setImageResource(R.drawable.base_image_default)
        }
    }
}
