/*
 * Connects a paged-list view model to the list screen. Two lifecycle-bound observers are installed
 * in onCreate: one hands each list update to the subclass, the other turns each ViewStatus into a
 * page state, shimmer placeholders, pull-to-refresh finish calls and load-more footer state.
 * Subclasses register the shimmer list, adapter and refresh layout through the setters; any view
 * left unset is skipped through null-safe calls. The view model's isRefresh flag decides whether
 * shimmer is touched, so a paging load never shows or hides the placeholders.
 */
package com.ralnenor.lib_base.activity

import android.os.Bundle
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.lib_base.loadsir.ErrorCallback
import com.ralnenor.lib_base.loadsir.LoadingCallback
import com.ralnenor.lib_base.loadsir.NetWorkErrorCallback
import com.ralnenor.lib_base.viewmodel.BaseListViewModel
import com.ralnenor.lib_base.viewmodel.ViewStatus
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * D is the item type shared by the view model's list and the abstract insert hook.
 */
abstract class BaseListActivity<VM : BaseListViewModel<D>, DB : ViewDataBinding, D> :
    BaseActivity<VM, DB>() {

    /**
     * Optional and nullable: without it, LOADING falls back to the full-page loading callback.
     */
    private var shimmerRecyclerView: ShimmerRecyclerView? = null
    /**
     * Kept only so status handling can complete or end its load-more module.
     */
    private var adapter: BaseQuickAdapter<*, *>? = null
    private var refreshLayout: SmartRefreshLayout? = null


    fun setShimmerRecyclerView(recyclerView: ShimmerRecyclerView){
        this.shimmerRecyclerView = recyclerView
    }

    /**
     * loadParams is captured once and spread into every tryToNextPage call, so later paging
     * requests reuse these arguments.
     */
    fun setListAdapter(adapter: BaseQuickAdapter<*, *>,vararg loadParams: Any?){
        this.adapter = adapter
        adapter.loadMoreModule.apply {
            // Load-more starts before the last item is reached, using 3 as the preload distance.
            preLoadNumber = 3
            setOnLoadMoreListener {
                mViewModel.tryToNextPage(*loadParams)
            }
            // A first page too short to fill the screen does not trigger load-more by itself.
            isEnableLoadMoreIfNotFullPage = false

        }
    }

    fun setRefreshLayout(layout: SmartRefreshLayout){
        this.refreshLayout = layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both observers use this activity as lifecycle owner, so they only deliver while it is
        // active.
        initListObserve()
    }

    private fun initListObserve() {

        mViewModel.listData.observe(this, object : Observer<ObservableList<D>> {
                override fun onChanged(data: ObservableList<D>?) {
                    // hand a snapshot of the whole list to the subclass
                    val observableArrayList = ObservableArrayList<D>()
                    // The !! throws if the list LiveData ever emits null.
                    observableArrayList.addAll(data!!)
                    // The subclass gets a fresh copy of the whole list, plus the view model's
                    // requestData and the current isRefresh flag.
                    onListItemInserted(
                        observableArrayList,
                        mViewModel.requestData,
                        mViewModel.isRefresh
                    )
                }

            })

        mViewModel.listViewStatus.observe(this, object : Observer<ViewStatus?> {
            override fun onChanged(status: ViewStatus?) {
                if (status != null) {
                    when (status) {
                        ViewStatus.LOADING -> {
                            // On a refresh with a shimmer list, the content page stays visible and
                            // shimmer rows act as the loading view. Load-more, or a screen without
                            // shimmer, falls through to the full-page loading callback.
                            if (shimmerRecyclerView != null && mViewModel.isRefresh) {
                                mLoadService?.showSuccess()
                                shimmerRecyclerView?.showShimmerAdapter()
                                return
                            }
                            mLoadService?.showCallback(LoadingCallback::class.java)
                            return
                        }
                        ViewStatus.REFRESH_ERROR -> {
                            if (mViewModel.isRefresh) {
                                shimmerRecyclerView?.hideShimmerAdapter()
                            }
                            // Items already on screen are kept and only the error hook runs.
                            // Example: 20 items shown and the refresh fails, so the list stays.
                            // With 0 items or no list, the error page replaces the content.
                            if (mViewModel.listData.value != null && (mViewModel.listData.value?.size ?: 0) != 0) {
                                loadDataError(mViewModel.errorMessage.value)
                            } else {
                                mLoadService?.showCallback(ErrorCallback::class.java)
                                loadDataError(mViewModel.errorMessage.value)
                            }
                            // Both header and footer are finished because the failure may come
                            // from a refresh or a page load. loadMoreComplete resets the footer so
                            // paging can be retried.
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            adapter?.loadMoreModule?.loadMoreComplete()
                            return
                        }
                        ViewStatus.NETWORK_ERROR -> {
                            if (mViewModel.isRefresh) {
                                shimmerRecyclerView?.hideShimmerAdapter()
                            }
                            // Same rule as the refresh error, but an empty list shows the
                            // network-error page.
                            if (mViewModel.listData.value != null && (mViewModel.listData.value?.size ?: 0) != 0) {
                                loadDataError(mViewModel.errorMessage.value)
                            } else {
                                mLoadService?.showCallback(NetWorkErrorCallback::class.java)
                                loadDataError(mViewModel.errorMessage.value)
                            }
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            adapter?.loadMoreModule?.loadMoreComplete()
                            return
                        }
                        ViewStatus.EMPTY -> {
                            if (mViewModel.isRefresh) {
                                shimmerRecyclerView?.hideShimmerAdapter()
                            }
                            mLoadService?.showCallback(EmptyCallback::class.java)
                            // loadMoreEnd(true) stops further paging and hides the end footer,
                            // since the empty page already says there is nothing.
                            loadMoreNoData()
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            adapter?.loadMoreModule?.loadMoreEnd(true)
                            return
                        }
                        ViewStatus.NO_MORE_DATA -> {
                            if (mViewModel.isRefresh) {
                                shimmerRecyclerView?.hideShimmerAdapter()
                            }
                            // Existing items stay visible and paging is closed for this list.
                            mLoadService?.showSuccess()
                            loadMoreNoData()
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            adapter?.loadMoreModule?.loadMoreEnd(true)
                            return
                        }
                        ViewStatus.LOAD_MORE_FAILED -> {
                            if (mViewModel.isRefresh) {
                                shimmerRecyclerView?.hideShimmerAdapter()
                            }
                            // A failed page load leaves the page state alone, so loaded items
                            // stay, and only reports the error.
                            loadDataError(mViewModel.errorMessage.value)
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            adapter?.loadMoreModule?.loadMoreComplete()
                            return
                        }
                        ViewStatus.SHOW_CONTENT -> {
                            if (mViewModel.isRefresh) {
                                shimmerRecyclerView?.hideShimmerAdapter()
                            }
                            mLoadService?.showSuccess()
                            refreshLayout?.finishRefresh()
                            refreshLayout?.finishLoadMore()
                            adapter?.loadMoreModule?.loadMoreComplete()
                            return
                        }
                        else -> {}
                    }
                }
                // Reached only for a null status or one the when does not handle; it still stops
                // shimmer and all progress indicators.
                if (mViewModel.isRefresh) {
                    shimmerRecyclerView?.hideShimmerAdapter()
                }
                refreshLayout?.finishRefresh()
                refreshLayout?.finishLoadMore()
                adapter?.loadMoreModule?.loadMoreComplete()

            }
        })
    }

    protected abstract fun onListItemInserted(totalData: ObservableList<D>,nowData:ArrayList<D>, isRefresh: Boolean)

    /**
     * Every call above passes errorMessage.value, which may be null. The default text applies only
     * when a caller omits the argument.
     */
    open fun loadDataError(message: String? = "加载失败") {
    }

    /**
     * Runs for both EMPTY and NO_MORE_DATA.
     */
    open fun loadMoreNoData() {

    }
}
