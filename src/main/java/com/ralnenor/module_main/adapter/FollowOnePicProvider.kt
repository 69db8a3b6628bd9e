/*
 * Binds a FollowModel of type FollowNewsType.OneImage into follow_item_news_pic_1. It fills the
 * shared header and bottom bar, and adds one thumbnail taken from the first cover URL of the first
 * entry in list.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.GlideUtils
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType

/**
 * desc   : 只有一张小图
 */
class FollowOnePicProvider(var isGray: Boolean) : BaseItemProvider<FollowModel>() {
    override val itemViewType: Int
        get() = FollowNewsType.OneImage.type

    override val layoutId: Int
        get() = R.layout.follow_item_news_pic_1

    override fun convert(helper: BaseViewHolder, item: FollowModel) {
        helper.itemView.setViewColorIsGray(isGray)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper, item)
        ((helper.getView<View>(R.id.ivThumb)) as ImageView).apply {
            if (item.list?.firstOrNull()?.n_cover_url.isNullOrEmpty()){
                setImageResource(R.drawable.base_image_default)
            }else{
                val s = item.list?.get(0)?.n_cover_url?.get(0)
                GlideUtils.setDefaultImages(this@FollowOnePicProvider.context, this, s, R.drawable.base_image_default)
            }

        }
    }
}
