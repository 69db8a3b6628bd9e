/*
 * Shows one tab of the personal page list on top of NestedCommonStaggeredFragment, keeping the tab
 * across recreation. Taps open the detail screen with an id that depends on the tab, and loading
 * only happens for a logged-in user.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.MineStaggeredViewModel

/**
 * Bundle key for the current tab in saved state.
 */
private const val KEY_TAB = "mine_staggered_tab"

/**
 * 个人主页列表Fragment，参考[NestedCommonStaggeredFragment]
 */
class MineStaggeredFragment @JvmOverloads constructor(private val tab: Int = TAB_LIKES) :
    NestedCommonStaggeredFragment<MineStaggeredViewModel>() {

    /**
     * Starts from the constructor tab and is replaced by the saved value in onCreate.
     */
    private var currentTab = tab

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let { currentTab = it.getInt(KEY_TAB, tab) }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TAB, currentTab)
    }

    override fun initViewObservable() {
        super.initViewObservable()

        // On the publish tab the detail screen gets nm_id and a true flag; on other tabs it gets
        // n_id and false.
        adapter.onOnItemClickListener = { _, staggeredData ->
            requireActivity().startDetailActivity(
                staggeredData.n_type,
                if (TAB_PUBLISH == currentTab) staggeredData.nm_id.toString() else staggeredData.n_id.toString(),
                staggeredData.n_first_channel,
                currentTab == TAB_PUBLISH
            )
        }

    }


    override fun reloadData() {
        getData(true)
    }

    /**
     * When logged out, no request is made; the list shows the empty state and both refresh
     * indicators are stopped so none keeps spinning.
     */
    override fun getData(refresh: Boolean) {
        if (isLogin()) {
            if (refresh) {
                mViewModel.tryToRefresh(currentTab)
            } else {
                mViewModel.tryToNextPage(currentTab)
            }
        } else {
            mViewModel.listViewStatus.postValue(ViewStatus.EMPTY)
            staggeredView.smartRefreshLayout.finishRefresh()
            staggeredView.smartRefreshLayout.finishLoadMore()
        }
    }
}
