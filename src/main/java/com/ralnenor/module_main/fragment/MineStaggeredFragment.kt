package com.ralnenor.module_main.fragment

import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.MineStaggeredViewModel

/**
 * 个人主页列表Fragment，参考[NestedCommonStaggeredFragment]
 */
class MineStaggeredFragment @JvmOverloads constructor(private val tab: Int = TAB_LIKES) :
    NestedCommonStaggeredFragment<MineStaggeredViewModel>() {


    override fun initViewObservable() {
        super.initViewObservable()

        // On the publish tab the manuscript id is used and the page opens in publish mode. Other
        // tabs pass the item id.
        adapter.onOnItemClickListener = { _, staggeredData ->
            requireActivity().startDetailActivity(
                staggeredData.n_type,
                if (TAB_PUBLISH == tab) staggeredData.nm_id.toString() else staggeredData.n_id.toString(),
                staggeredData.n_first_channel,
                tab == TAB_PUBLISH
            )
        }

    }


    override fun reloadData() {
        getData(true)
    }

    override fun getData(refresh: Boolean) {
        // Lists are only requested when the user is logged in.
        if (isLogin()) {
            if (refresh) {
                mViewModel.tryToRefresh(tab)
            } else {
                mViewModel.tryToNextPage(tab)
            }
        } else {
            // When logged out, the list shows its empty state. Both indicators are stopped so a
            // pull gesture does not keep spinning.
            mViewModel.listViewStatus.postValue(ViewStatus.EMPTY)
            staggeredView.smartRefreshLayout.finishRefresh()
            staggeredView.smartRefreshLayout.finishLoadMore()
        }
    }
}
