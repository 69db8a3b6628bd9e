package com.ralnenor.module_main.adapter.newsprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean

/**
 * 首页Provider为空View
 */
class HomeEmptyProvider : BaseItemProvider<HomeNewsBean>() {

    override fun getItemViewType(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
        return R.layout.item_empty_layout
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {

    }


}
