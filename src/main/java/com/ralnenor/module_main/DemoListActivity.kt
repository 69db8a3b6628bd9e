/*
 * Shows a paged list of ClueModel items in a RecyclerView, with loading and paging driven by
 * BaseListActivity and DemoListViewModel. initView hands one DemoAdapter to both the base class
 * and the RecyclerView. initData asks the view model for the first page, and each batch the base
 * class reports arrives in onListItemInserted.
 */
package com.ralnenor.module_main

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_network.request.RequestStatus
import com.ralnenor.module_main.databinding.ActivityDemoListBinding

class DemoListActivity : BaseListActivity<DemoListViewModel, ActivityDemoListBinding, ClueModel>() {

    lateinit var adapter: DemoAdapter

    override fun initView() {
        setLoadSir(mBinding.rvDemoList)
        adapter = DemoAdapter()
        setListAdapter(adapter)
        mBinding.rvDemoList.adapter = adapter
        setTitleText("示例列表")
    }

    override fun initData() {
        mViewModel.tryToRefresh()
        mViewModel.liveDataTest()
    }

    override fun initViewObservable() {
        mViewModel.netData.observe(this) {
            when (it.requestStatus) {
                RequestStatus.SUCCESS -> {
                }
                RequestStatus.ERROR -> {
                }
                else -> {
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_demo_list, 0)
    }

    override fun onListItemInserted(
        totalData: ObservableList<ClueModel>,
        nowData: ArrayList<ClueModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces the adapter's items with this batch. Otherwise the batch is appended
        // after the current items, so totalData is not read here.
        if (isRefresh) {
            adapter.setNewInstance(nowData)
        } else {
            adapter.addData(nowData)
        }
    }

}
