/*
 * Supplies rows of view type -1, which inflate the empty layout and bind nothing, so such rows
 * show only the static layout.
 */
package com.ralnenor.module_main.adapter.newsprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean

/**
 * 首页Provider为空View
 */
class HomeEmptyProvider : BaseItemProvider<HomeNewsBean>() {

    override val itemViewType: Int get() {
        return -1
    }

    override val layoutId: Int get() {
        return R.layout.item_empty_layout
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {

    }


}
