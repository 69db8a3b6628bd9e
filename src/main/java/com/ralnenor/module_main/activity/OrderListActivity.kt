/*
 * Shows the account's transactions as a paged list. initView connects the refresh layout so that
 * pulling down calls tryToRefresh and loading more calls tryToNextPage on OrderListVM, and
 * initData starts with a refresh. Each loaded page comes back through onListItemInserted, which
 * replaces or extends the data list handed to OrderListAdapter. Tapping a row opens its detail
 * screen.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.OrderListAdapter
import com.ralnenor.module_main.databinding.ActivityOrderListBinding
import com.ralnenor.module_main.model.OrderListModel
import com.ralnenor.module_main.vm.OrderListVM
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OrderListActivity : BaseListActivity<OrderListVM, ActivityOrderListBinding, OrderListModel>() {

    /**
     * Holds the rows shown so far; it is passed to the adapter in initView and updated with each
     * page.
     */
    private var data = mutableListOf<OrderListModel>()
    private var adapter: OrderListAdapter? = null


    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_order_list)
    }

    override fun initView() {
        setLoadSir(mBinding.smartRefreshLayout)
        adapter = OrderListAdapter(data)
        mBinding.recyclerView.adapter = adapter
        adapter?.run {
            // Tapping a row opens OrderDetailActivity for that row's model.
            onItemClick = { position, model ->
                openOrderDetailActivity(model)
            }
        }
        setRefreshLayout(mBinding.smartRefreshLayout)
        mBinding.smartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.tryToRefresh()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.tryToNextPage()
            }
        })
    }

    override fun initData() {
        // The first load is a refresh, so its page arrives with isRefresh true and fills the list
        // from empty.
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<OrderListModel>,
        nowData: ArrayList<OrderListModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces every row in both data and the adapter's own list, then redraws
        // everything, since both the row count and the content may change.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            adapter?.list?.clear()
            adapter?.list?.addAll(nowData)
            adapter?.notifyDataSetChanged()
        } else {
            // For a further page the old size is the first new index, e.g. with 20 rows and 10
            // more the range starts at 20; the second argument is the 10 added, not the new total
            // of 30.
            val old = data.size
            data.addAll(nowData)
            adapter?.notifyItemRangeInserted(old, nowData.size)
        }
    }

    override fun pageTitle(): String {
        return "账户明细"
    }

}
