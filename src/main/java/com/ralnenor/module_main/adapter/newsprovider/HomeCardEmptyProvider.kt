package com.ralnenor.module_main.adapter.newsprovider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ralnenor.module_main.R
import com.ralnenor.module_main.model.HomeNewsBean

class HomeCardEmptyProvider : BaseItemProvider<HomeNewsBean>() {
    /**
     * View type -1 maps to an empty layout; convert binds nothing.
     */
    override fun getItemViewType(): Int {
        return -1
    }

    override fun getLayoutId(): Int {
       return R.layout.item_empty_layout
    }

    override fun convert(helper: BaseViewHolder, item: HomeNewsBean) {
    }
}
