/*
 * Feed base bound to the fragment_news layout. It takes the recycler and refresh views from that
 * binding and leaves the view model and data requests to subclasses.
 */
package com.ralnenor.module_main.fragment.basefeed

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentNewsBinding
import com.ralnenor.module_main.model.ChannelItem
import com.ralnenor.module_main.model.HomeNewsBean

abstract class BaseFeedFragment<VM : BaseListViewModel<HomeNewsBean>>(
    channelItem: ChannelItem? = null
) : BaseCommonFeedFragment<VM, FragmentNewsBinding>(channelItem) {

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_news)

    override fun initView(view: View) {
        viewRv = mBinding.rv
        viewRefresh = mBinding.refresh
        // Both views are assigned before super.initView, because that method reads the two
        // lateinit fields straight away.
        super.initView(view)
    }

}
