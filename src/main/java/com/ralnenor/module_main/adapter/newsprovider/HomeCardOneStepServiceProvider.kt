/*
 * Binds a single-image card: the picture comes from background_image, and a tap on it reports
 * CLICK_ONE_STEP_SERVICE_MORE through the callback the adapter passed in.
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

class HomeCardOneStepServiceProvider(
    private val onClickListener: (OnMultiItemClick) -> Unit
) : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return HomeNewsType.OneStepService.value
    }

    override val layoutId: Int get() {
        return R.layout.item_card_one_step_service
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
        val view = helper.getView<ImageView>(R.id.ivImage)
        view.load(item.background_image)
        // The listener is set again on every bind, replacing the one from the view's previous
        // item.
        view.setOnClickListener {
            onClickListener(
                OnMultiItemClick(CLICK_ONE_STEP_SERVICE_MORE)
            )
        }
    }
}
