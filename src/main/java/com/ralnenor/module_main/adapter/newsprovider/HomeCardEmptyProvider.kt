/*
 * Supplies the row for view type -1, which inflates item_empty_layout and binds nothing from the
 * item, so the row always shows only that static layout.
 */
package com.ralnenor.module_main.adapter.newsprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean

class HomeCardEmptyProvider : BaseItemProvider<HomeNewsBean>() {
    override val itemViewType: Int get() {
        return -1
    }

    override val layoutId: Int get() {
       return R.layout.item_empty_layout
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
    }
}
