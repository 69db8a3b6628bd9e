/*
 * Pages through the user's leader messages. The tab picks whether liked or starred messages are
 * requested. Refresh and reload both go through refresh(), which re-registers the empty-state
 * transport and then asks the view model for page one. Load-more asks for the next page of the
 * same type. Results come back through onListItemInserted, which either replaces or extends the
 * local list that the adapter reads. When logged out, paging is disabled and the empty view is
 * shown instead of a request.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startLeaderMessageDetail
import com.ralnenor.module_main.adapter.LeaderMessageListAdapter
import com.ralnenor.module_main.databinding.FragmentMineLeaderMessageBinding
import com.ralnenor.module_main.manager.isLogin
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.vm.MineLeaderMessageLikeViewModel

/**
 * 领导留言
 *
 */
class MineLeaderMessageFragment(private var tab: Int = 2) : BaseListFragment<MineLeaderMessageLikeViewModel, FragmentMineLeaderMessageBinding, LeaderMessageModel>() {
    // Request type: tab 2 loads liked messages, any other tab loads starred ones
    val PARAMS_LIKES = 9
    val PARAMS_STARS = 11

    /**
     * The adapter's backing list, so every change must be followed by a notify call on adapter.
     */
    private val data = arrayListOf<LeaderMessageModel>()
    /**
     * Built over data, so the click handler's position indexes straight into data.
     */
    private val adapter = LeaderMessageListAdapter(data)

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_mine_leader_message)
    }

    /**
     * The system recreates the fragment without constructor arguments, so the tab is saved here
     * and restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", tab)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // Uses the current tab as the default, so a bundle without the key keeps the
            // constructor value.
            tab = it.getInt("tab", tab)
        }
        super.onCreate(savedInstanceState)
    }

    override fun initView(view: View) {
        setLoadSir(mBinding.rlContent)
        setRefreshLayout(mBinding.refresh)
        setShimmerRecyclerView(mBinding.rv)
        // Logged-out users get no pull-to-refresh or paging; the empty view below is shown
        // instead.
        mBinding.refresh.setEnableRefresh(isLogin())
        mBinding.refresh.setEnableLoadMore(isLogin())
        if (!isLogin()) mLoadService?.showCallback(EmptyCallback::class.java)
    }

    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            lazyLoadData()
        }
        mBinding.refresh.setOnLoadMoreListener {
            // Uses the same tab-to-type mapping as refresh(), so paging continues the list that
            // was refreshed.
            mViewModel.tryToNextPage(if (tab == 2) PARAMS_LIKES else PARAMS_STARS)
        }
        mBinding.rv.apply {
            adapter = this@MineLeaderMessageFragment.adapter.apply {
                // Logs a tracking event carrying the tapped message's id, then opens its detail
                // screen with that same id; the log is skipped silently if no tracking model is
                // found.
                onItemClick = {
                    dingNewLog(requireContext().getBuryingPointModel()?.clickMessageBoardDetail?.apply {
                        bizId = data[it].id.toString()
                    })
                    requireActivity().startLeaderMessageDetail(data[it].id.toString())
                }
            }
        }
    }

    override fun reloadData() {
        refresh()
    }

    override fun lazyLoadData() {
        refresh()
    }

    private fun refresh() {
        // Set before each request so the empty view's text reflects the login state at the time of
        // loading.
        mLoadService?.setCallBack(EmptyCallback::class.java, MineLeaderMessageEmptyTransport)
        mViewModel.tryToRefresh(if (tab == 2) PARAMS_LIKES else PARAMS_STARS)
    }

    override fun onListItemInserted(
        totalData: ObservableList<LeaderMessageModel>,
        nowData: ArrayList<LeaderMessageModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces the whole list. A page append only notifies the new range: with 10
        // items and 5 arriving, this inserts at 10 with count 5.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            adapter.notifyDataSetChanged()
        } else {
            val start = data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(start, nowData.size)
        }
    }
}
