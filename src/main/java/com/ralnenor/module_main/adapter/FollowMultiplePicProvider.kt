/*
 * Renders a follow-feed item of the three-image type. The whole row is greyed according to isGray,
 * and shared helpers fill the author header and bottom bar. threeImageLoad receives the first
 * entry's cover URL list together with the three picture views.
 */
package com.ralnenor.module_main.adapter

import android.widget.ImageView

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.utils.setViewColorIsGray
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.FollowModel
import com.ralnenor.module_main.model.FollowNewsType
import com.ralnenor.module_main.model.HomeNewsBean

class FollowMultiplePicProvider(
    var isGray: Boolean,
    var onClickListener: (position: Int, bean: HomeNewsBean) -> Unit
) : BaseItemProvider<FollowModel>() {
    override val itemViewType: Int get() {
        return FollowNewsType.ThreeImage.type
    }

    override val layoutId: Int get() {
        return R.layout.follow_item_news_pic_mult
    }

    override fun convert(helper: BaseViewHolder, item: FollowModel) {
        helper.itemView.setViewColorIsGray(isGray)
        initUserInfo(context, helper, item)
        initBottomInteraction(helper,item)
        val ivpPictures1 = helper.getView<ImageView>(R.id.news_pic)
        val ivpPictures2 = helper.getView<ImageView>(R.id.news_pic2)
        val ivpPictures3 = helper.getView<ImageView>(R.id.news_pic3)
        // A null list or a missing first entry passes null covers to threeImageLoad.
        threeImageLoad(item.list?.firstOrNull()?.n_cover_url,ivpPictures1,ivpPictures2,ivpPictures3)
    }
}
