/*
 * Shows the user's own messages as a paged, pull-to-refresh list. The view model loads the first
 * page on start, again on pull-down, and the next page on load-more. The base list activity then
 * passes each page to onListItemInserted, which copies it into the list the adapter reads. Tapping
 * an item logs a click event tagged with that item's id and opens its detail screen.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.LeaderMessageListAdapter
import com.ralnenor.module_main.databinding.ActivityMyLeaderMessageListBinding
import com.ralnenor.module_main.model.LeaderMessageModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.vm.MyLeaderMessageListVM
import com.ralnenor.module_main.widget.DividerItem

class MyLeaderMessageListActivity :
        BaseListActivity<MyLeaderMessageListVM, ActivityMyLeaderMessageListBinding, LeaderMessageModel>() {

    /**
     * The adapter reads this same list instance, so every change to it must be followed by an
     * adapter notify call.
     */
    private val data = arrayListOf<LeaderMessageModel>()
    private val adapter = LeaderMessageListAdapter(data)

    override fun pageTitle(): String = "我的留言"

    override fun getDataBindingConfig(): DataBindingConfig =
            DataBindingConfig(R.layout.activity_my_leader_message_list)


    override fun initView() {
        mBinding.apply {
            setLoadSir(recyclerView)
            setRefreshLayout(refresh)

            recyclerView.layoutManager = LinearLayoutManager(this@MyLeaderMessageListActivity)
            recyclerView.addItemDecoration(DividerItem(this@MyLeaderMessageListActivity,
                    1, R.drawable.divider_f5f5f5_h8))

            recyclerView.adapter = adapter.apply {
                onItemClick = {
                    dingNewLog(
                            getBuryingPointModel(this@MyLeaderMessageListActivity)
                                    ?.clickMessageBoardDetail?.apply {
                                // bizId is set only when the burying point model and its
                                // clickMessageBoardDetail are both non-null; otherwise the
                                // safe-call chain passes null to dingNewLog.
                                bizId = data[it].id.toString()
                            })

                    startLeaderMessageDetail(data[it].id.toString())
                }
            }
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }

    override fun initViewObservable() {
        mBinding.apply {
            refresh.setOnRefreshListener {
                mViewModel.tryToRefresh()
            }

            refresh.setOnLoadMoreListener {
                mViewModel.tryToNextPage()
            }
        }
    }

    override fun onListItemInserted(
            totalData: ObservableList<LeaderMessageModel>,
            nowData: ArrayList<LeaderMessageModel>,
            isRefresh: Boolean
    ) {
        // A refresh replaces the whole list and redraws it, while a next-page load appends to it.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            adapter.notifyDataSetChanged()
        } else {
            // The size is read before addAll so that it marks where the new items start. For
            // example, with 10 items held and a page of 10 arriving, positions 10 to 19 are
            // reported as inserted.
            val start = data.size
            data.addAll(nowData)
            adapter.notifyItemRangeInserted(start, nowData.size)
        }
    }
}
