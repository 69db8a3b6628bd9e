/*
 * Renders the large-image and video ad rows for AdListAdapter, which routes both styles to this
 * provider's view type. The image scaling and the play icon are chosen from the ad style. The
 * bottom area shows either a description block with the labels and a detail button, or a single
 * button, depending on whether labels is empty. When adInfo is null, convert sets nothing.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.load
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.AdModel
import com.ralnenor.module_main.model.AdStyleType
import com.ralnenor.module_main.model.HomeNewsType

class AdBigImageProvider : BaseItemProvider<AdModel>() {
    override val itemViewType: Int get() {
        return HomeNewsType.AdBigImage.value
    }

    override val layoutId: Int get() {
        return R.layout.item_ad_pic_big
    }

    override fun convert(helper: BaseViewHolder, item: AdModel) {
        val adInfo = item.adInfo
        adInfo?.let {
            helper.getView<TextView>(R.id.news_title).text = it.title.orEmpty()
            helper.getView<TextView>(R.id.news_subtitle).text = it.adOrigin.orEmpty()
            val imageView = helper.getView<ImageView>(R.id.news_pic)
            // Only the horizontal big-picture style crops to fill; the video style and any other
            // style fit inside the view, and the same flag is passed to load as isCircle.
            val isCenterCrop = it.style == AdStyleType.HORIZONTAL_BIG_PICTURE.value
            if (isCenterCrop) {
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            }
            imageView.load(it.picUrl, R.drawable.loading, isCircle = isCenterCrop)
            helper.setVisible(R.id.news_play, it.style == AdStyleType.HORIZONTAL_VIDEO.value)
            // Null and empty labels both take the single-button branch, which shows buttonName on
            // tvAdGet.
            val isEmpty = it.labels.isNullOrEmpty()
            if (isEmpty) {
                helper.getView<View>(R.id.clDesc).gone()
                helper.getView<View>(R.id.tvAdGet).visible()
                helper.getView<TextView>(R.id.tvAdGet).text = adInfo.buttonName.orEmpty()
            } else {
                helper.getView<View>(R.id.clDesc).visible()
                helper.getView<View>(R.id.tvAdGet).gone()
                helper.getView<TextView>(R.id.tvAdDesc).text = adInfo.labels
                helper.getView<TextView>(R.id.tvAdToDetail).text = adInfo.buttonName.orEmpty()
            }
        }
    }

}
