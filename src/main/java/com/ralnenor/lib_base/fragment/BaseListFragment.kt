/*
 * Drives a paged list screen from a BaseListViewModel. Subclasses register a shimmer recycler
 * view, a BaseQuickAdapter and a SmartRefreshLayout through the setters, and onViewCreated then
 * observes the view model's list data and list status. Each data emission is copied and passed,
 * with requestData and isRefresh, to onListItemInserted. Each status emission picks the shimmer
 * skeleton, a LoadSir callback page or the content, and ends the refresh layout's and the
 * adapter's load-more states. Null-safe calls skip any view not yet registered, so a status that
 * arrives before a setter runs leaves that view untouched.
 */
package com.ralnenor.lib_base.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.loadsir.ErrorCallback
import com.ralnenor.lib_base.loadsir.LoadingCallback
import com.ralnenor.lib_base.loadsir.NetWorkErrorCallback
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * D is the item type, shared by the view model's lists and onListItemInserted.
 */
abstract class BaseListFragment<VM : BaseListViewModel<D>, DB : ViewDataBinding, D> :
    BaseFragment<VM, DB>() {

    private var shimmerRecyclerView: ShimmerRecyclerView? = null

    private var refreshLayout: SmartRefreshLayout? = null

    private var adapter: BaseQuickAdapter<*, *>? = null

    fun setShimmerRecyclerView(recyclerView: ShimmerRecyclerView) {
        this.shimmerRecyclerView = recyclerView
    }

    /**
     * loadParams are captured once here and spread into tryToNextPage on every load-more trigger,
     * so later changes need a new call to this method.
     */
    fun setListAdapter(adapter: BaseQuickAdapter<*, *>, vararg loadParams: Any) {
        this.adapter = adapter
        adapter.loadMoreModule.apply {
            // Load-more starts a few items before the end of the list rather than at the last
            // item.
            preLoadNumber = 3
            setOnLoadMoreListener {
                Log.d("zxl", "tryToRefresh: ")
                mViewModel.tryToNextPage(*loadParams)
            }
            // 是否下面空出部分也加载更多
            isEnableLoadMoreIfNotFullPage = false
        }
    }

    fun setRefreshLayout(layout: SmartRefreshLayout) {
        this.refreshLayout = layout
        // This assigns a static field, so the no-more-data text changes for every ClassicsFooter
        // in the process, not only this layout.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "已经全部加载完毕"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListObserve()
    }

    private fun initListObserve() {
        // A new ObservableArrayList is built on each emission, so totalData is a copy and edits to
        // it never reach listData. For example, after page 2 of 10 items, totalData holds 20 items
        // and requestData holds page 2's 10.
        mViewModel.listData.observe(viewLifecycleOwner, {
            val data = ObservableArrayList<D>()
            data.addAll(it)
            onListItemInserted(data, mViewModel.requestData, mViewModel.isRefresh)
        })

        mViewModel.listViewStatus.observe(viewLifecycleOwner) {
            when (it) {
                // Only a refresh hides the skeleton, so a load-more result leaves it as it is.
                ViewStatus.SHOW_CONTENT -> {
                    // 刷新时才隐藏骨架
                    if (mViewModel.isRefresh) {
                        shimmerRecyclerView?.hideShimmerAdapter()
                    }
                    mLoadService?.showSuccess()
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
                ViewStatus.EMPTY -> {
                    if (mViewModel.isRefresh)
                        shimmerRecyclerView?.hideShimmerAdapter()
                    // The loadMoreNoData hook runs before the empty page replaces the content.
                    loadMoreNoData()
                    mLoadService?.showCallback(EmptyCallback::class.java)
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    adapter?.loadMoreModule?.loadMoreEnd(true)  // 空数据时
                }
                ViewStatus.LOADING -> {
                    // The skeleton needs a registered shimmer view and a refresh; LoadSir is
                    // switched to success so the skeleton is visible. Any other case shows the
                    // loading page. This branch does not finish the refresh or load-more states.
                    if (shimmerRecyclerView != null && mViewModel.isRefresh) {
                        mLoadService?.showSuccess()
                        shimmerRecyclerView?.showShimmerAdapter()
                    } else
                        mLoadService?.showCallback(LoadingCallback::class.java)
                }
                ViewStatus.NETWORK_ERROR -> {
                    if (mViewModel.isRefresh)
                        shimmerRecyclerView?.hideShimmerAdapter()
                    // A full-page error appears only when nothing is loaded yet. For example, if
                    // 20 items are already shown and a refresh fails, the list stays and only
                    // loadDataError reports it.
                    if (mViewModel.listData.value?.size == 0 || mViewModel.listData.value == null) {
                        mLoadService?.showCallback(NetWorkErrorCallback::class.java)
                        loadDataError(mViewModel.errorMessage.value)
                    } else {
                        mLoadService?.showSuccess()
                        loadDataError(mViewModel.errorMessage.value)
                    }
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
                ViewStatus.REFRESH_ERROR -> {
                    if (mViewModel.isRefresh)
                        shimmerRecyclerView?.hideShimmerAdapter()
                    // This uses the same rule as the network error branch, but shows
                    // ErrorCallback.
                    if (mViewModel.listData.value?.size == 0 || mViewModel.listData.value == null) {
                        mLoadService?.showCallback(ErrorCallback::class.java)
                        loadDataError(mViewModel.errorMessage.value)
                    } else {
                        mLoadService?.showSuccess()
                        loadDataError(mViewModel.errorMessage.value)
                    }
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
                ViewStatus.LOAD_MORE_FAILED -> {
                    if (mViewModel.isRefresh)
                        shimmerRecyclerView?.hideShimmerAdapter()
                    // A failed load-more never replaces the page, because earlier pages stay
                    // visible.
                    mLoadService?.showSuccess()
                    loadDataError(mViewModel.errorMessage.value)
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
                ViewStatus.NO_MORE_DATA -> {
                    // 刷新时才隐藏骨架
                    if (mViewModel.isRefresh)
                        shimmerRecyclerView?.hideShimmerAdapter()
                    loadMoreNoData()
                    mLoadService?.showSuccess()
                    refreshLayout?.finishRefresh()
                    // The footer switches to its no-more state, which shows the text set in
                    // setRefreshLayout.
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                    adapter?.loadMoreModule?.loadMoreEnd(true) //没有更多时
                }
                else -> {
                    // 刷新时才隐藏骨架
                    if (mViewModel.isRefresh)
                        shimmerRecyclerView?.hideShimmerAdapter()
                    refreshLayout?.finishRefresh()
                    refreshLayout?.finishLoadMore()
                    adapter?.loadMoreModule?.loadMoreComplete()
                }
            }

        }
    }

    /**
     * The default message applies only when a caller leaves it out. The calls above pass
     * errorMessage.value, which may be null.
     */
    open fun loadDataError(message: String? = "加载失败") {

    }

    /**
     * This hook is called on EMPTY and NO_MORE_DATA, before the page or footer changes.
     */
    open fun loadMoreNoData() {
    }

    /**
    @param   totalData 当前列表所有数据
    @param   nowData 单次请求传回的数据
    @param   isRefresh 是否是刷新
     */
    protected abstract fun onListItemInserted(
        totalData: ObservableList<D>,
        nowData: ArrayList<D>,
        isRefresh: Boolean
    )
}
