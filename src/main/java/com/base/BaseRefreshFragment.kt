/*
 * Base fragment for pull-to-refresh lists. initView takes the presenter from the subclass and
 * wires the refresh layout's pull-down and load-more gestures to the presenter's refresh and
 * loadMore. It then attaches the subclass's adapter and layout manager to the RecyclerView and
 * shows the loading state. Tapping the loading image retries a refresh, and the choesd flag
 * follows the choosed and unChosoed calls.
 */
package com.base

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.model.fragment.INaviateState
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * 通用列表界面(下拉刷新，加载更多)
 */
abstract class BaseRefreshFragment<P : BaseRefreshContract.BaseRefreshPresenter, D, I>
    : AppNavFragment(), BaseRefreshContract.BaseRefreshView<D>, INaviateState {
    protected var recyclerView: RecyclerView? = null
    protected var smartRefreshLayout: SmartRefreshLayout? = null
    protected var p: P? = null
    protected var baseAdapter: BaseAdapter<I>? = null
    protected var choesd = false
    override fun getLayoutResID(): Int {
        return R.layout.fragment_base_refresh
    }

    override fun initView() {
        p = getPresenter()
        loadingView = findViewById(R.id.loadingLayout)

        initStateView()

        smartRefreshLayout = findViewById(R.id.ptrLayout) as SmartRefreshLayout?

        smartRefreshLayout?.setEnableRefresh(true)
        smartRefreshLayout?.setEnableLoadMore(true)
        smartRefreshLayout?.setOnRefreshListener { p?.refresh() }
        smartRefreshLayout?.setOnLoadMoreListener { p?.loadMore() }
        recyclerView = findViewById(R.id.mRecyclerView) as RecyclerView?
        baseAdapter = getAdapter()
        recyclerView?.adapter = baseAdapter
        recyclerView?.layoutManager = getLayoutManager()

        loadingImage?.setOnClickListener {
            // Skipped while already loading, so repeated taps do not start overlapping refreshes.
            if (currentState != TYPE_LOADING) {
                showStateView(TYPE_LOADING, false)
                p?.refresh()
            }
        }

        // The view starts in the loading state, and initView itself requests no data.
        showStateView(TYPE_LOADING,false)
    }

    override fun choosed() {
        choesd = true
    }

    override fun unChosoed() {
        choesd = false
    }


    /**
     * Subclasses supply these three, and each is called once per initView.
     */
    abstract fun getLayoutManager(): RecyclerView.LayoutManager
    abstract fun getPresenter(): P

    abstract fun getAdapter()
        : BaseAdapter<I>
}
