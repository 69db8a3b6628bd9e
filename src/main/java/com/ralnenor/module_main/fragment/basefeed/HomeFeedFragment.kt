/*
 * Feed base bound to the fragment_home_feed layout and built on HomeFeedCommonFragment. It fills
 * viewRv and viewRefresh from the binding and leaves the view model type and the requests to
 * subclasses.
 */
package com.ralnenor.module_main.fragment.basefeed

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentHomeFeedBinding
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean

abstract class HomeFeedFragment<VM : BaseListViewModel<HomeNewsBean>>(
    private val channelItem: ChannelItem? = null,
) : HomeFeedCommonFragment<VM, FragmentHomeFeedBinding>(channelItem) {

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_home_feed)

    override fun initView(view: View) {
        viewRv = mBinding.rv
        viewRefresh = mBinding.refresh
        // Both views are assigned first, so they are already in place when the parent's initView
        // runs.
        super.initView(view)
    }

}
