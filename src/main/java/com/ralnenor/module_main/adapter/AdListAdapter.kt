/*
 * Shows a mixed ad list by registering three row providers in init and choosing each row's view
 * type from its ad style.
 */
package com.ralnenor.module_main.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.ralnenor.module_main.model.AdModel
import com.ralnenor.module_main.model.AdStyleType
import com.ralnenor.module_main.model.HomeNewsType

class AdListAdapter : BaseProviderMultiAdapter<AdModel>() {
    init {
        addItemProvider(AdOneImageProvider())
        addItemProvider(AdThreeImageProvider())
        addItemProvider(AdBigImageProvider())
    }

    override fun getItemType(data: List<AdModel>, position: Int): Int {
        val adModel = data[position]
        val style = adModel.adInfo?.style
        // Big-picture and video share one view type. A null adInfo, a null style or any unlisted
        // style falls back to the one-image row.
        return when (style) {
            AdStyleType.HORIZONTAL_BIG_PICTURE.value -> HomeNewsType.AdBigImage.value
            AdStyleType.HORIZONTAL_VIDEO.value -> HomeNewsType.AdBigImage.value
            AdStyleType.HORIZONTAL_THREE_SMALL_PICTURE.value -> HomeNewsType.AdThreeImage.value
            else -> HomeNewsType.AdOneImage.value
        }
    }

}
