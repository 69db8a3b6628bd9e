package com.ralnenor.module_main.fragment.basefeed

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentNestedFeedBinding
import com.ralnenor.module_main.model.HomeNewsBean

/**
 * Feed list of a tab nested in a scrolling page (my likes, my manuscripts, a personal page), bound to
 * fragment_nested_feed; it has no channel.
 */
abstract class BaseNestedFeedFragment<VM : BaseListViewModel<HomeNewsBean>> :
    BaseCommonFeedFragment<VM, FragmentNestedFeedBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_nested_feed)

    override fun initView(view: View) {
        viewRv = mBinding.rv
        viewRefresh = mBinding.refresh
        super.initView(view)
    }
}
