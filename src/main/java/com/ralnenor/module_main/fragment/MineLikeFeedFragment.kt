/*
 * Shows the user's liked feed items inside a nested feed base class, passing the tab straight to
 * the view model as the request type. The tab lives in the fragment arguments, so it survives
 * recreation. Refresh swaps in this file's empty transport and toggles paging by login. Logged
 * out, it shows the empty view instead of requesting.
 */
package com.ralnenor.module_main.fragment

import androidx.core.os.bundleOf
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.fragment.basefeed.BaseNestedFeedFragment
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.MineLikeViewModel

/**
 * 我的点赞
 *
 */
class MineLikeFeedFragment(tab: Int = 2) : BaseNestedFeedFragment<MineLikeViewModel>() {

    init {
        // Kept in the arguments, which a fragment the system recreates gets back.
        arguments = bundleOf("tab" to tab)
    }

    /**
     * Read on each access; it throws if the arguments are gone, which the init block prevents.
     */
    private val tab get() = requireArguments().getInt("tab")

    override fun initViewObservable() {
        super.initViewObservable()
        mAdapter.apply {
            setOnItemClickListener { _, _, position ->
                mAdapter.data[position].apply {
                    // For tab 1 the detail is opened by nm_id with the final flag true; any other
                    // tab uses n_id with the flag false.
                    requireActivity().startDetailActivity(
                        n_type,
                        if (1 == tab) nm_id.toString() else n_id.toString(),
                        n_first_channel,
                        tab == 1)
                }
            }
        }
    }

    override fun reloadData() {
        tryToRefresh()
    }

    override fun tryToRefresh() {
        // Registered before the login check, so the logged-out empty view also gets the
        // half-height layout and login prompt.
        mLoadService?.setCallBack(EmptyCallback::class.java, MineLikeFeedEmptyTransport)
        viewRefresh.setEnableRefresh(isLogin())
        viewRefresh.setEnableLoadMore(isLogin())
        if (isLogin()) {
            mViewModel.tryToRefresh(tab)
        } else mLoadService?.showCallback(EmptyCallback::class.java)
    }

    override fun tryToLoadMore() {
        // Sends the same tab as refresh, so the next page continues the same list.
        mViewModel.tryToNextPage(tab)
    }

}
