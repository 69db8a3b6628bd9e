/*
 * Binds the one-step-service card. It loads the item's background_image into the card's image. A
 * tap on the image is reported to the constructor callback.
 */
package com.ralnenor.module_main.adapter.newsprovider

import android.widget.ImageView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.lib_base.ext.load
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OnMultiItemClick
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.model.HomeNewsType

class HomeOneStepServiceProvider(
	private val onClickListener: (OnMultiItemClick) -> Unit
) : BaseItemProvider<HomeNewsBean>() {
	/**
	 * The adapter sends items whose type value matches HomeNewsType.OneStepService to this
	 * provider.
	 */
	override val itemViewType: Int get() = HomeNewsType.OneStepService.value

	override val layoutId: Int get() = R.layout.item_card_one_step_service

	override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
		val imageView = helper.getView<ImageView>(R.id.ivImage)
		imageView.load(item.background_image)
		// The same OnMultiItemClick(CLICK_ONE_STEP_SERVICE_MORE) is sent for every row; nothing from the item is passed on.
		imageView.setOnClickListener { onClickListener(OnMultiItemClick(CLICK_ONE_STEP_SERVICE_MORE)) }
	}
}
