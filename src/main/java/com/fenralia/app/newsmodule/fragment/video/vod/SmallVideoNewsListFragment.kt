/*
 * Shows a catalog's small-video articles in a two-column grid and loads them page by page through
 * NewsListDataInvoker. initArgs creates the inner callback before the invoker that reports to it,
 * and initView builds the grid and starts the first refresh. refresh and loadMore set pageIndex
 * and then request that page. The callback's success and fault update the list, the refresh layout
 * and pageIndex. Tapping a cell opens TikTokActivity on the loaded list.
 */
package com.fenralia.app.newsmodule.fragment.video.vod

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.ArticleListData
import com.fenralia.app.model.news.BaseMessageReciver
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter
import com.fenralia.app.newsmodule.adaptor.video.vod.SmallVideoListAdapter
import com.fenralia.app.newsmodule.fragment.nav2.BaseRecyclerListFragment
import com.fenralia.app.newsmodule.utils.NewsListDataInvoker
import com.fenralia.app.style.ssp.activity.TikTokActivity
import com.fenralia.app.style.ssp.listadpter.SpaceItem
import com.fenralia.app.utils.LogUtil
import com.fenralia.app.utils.LoginUtils
import com.fenralia.app.utils.ViewUtils
import com.fenralia.app.view.floatwin.FloatButtonGroup
import com.scwang.smartrefresh.layout.api.RefreshLayout

class SmallVideoNewsListFragment : BaseRecyclerListFragment<SmallVideoListAdapter>(), BaseRecyclerAdapter.ItemClickListener {

 var dataCallback: BaseDataInvokeCallBack<out BaseMessageReciver?>? = null

    /**
     * 新闻列表数据查询
     */
    var dataInvoker: NewsListDataInvoker? = null
    /**
     * Mode decides what a tap on loadingImage does: LOGIN opens login, and anything else reloads
     * the first page. load resets it to REFRESH.
     */
    val LOGIN = 1
    val REFRESH = 2
    var Mode = REFRESH
    private var pageIndexBeforeRefresh = 0

    override fun getRecyclerAdapter(): SmallVideoListAdapter {
        var smapter: SmallVideoListAdapter? = SmallVideoListAdapter(activity)
        // Registers this fragment with the adapter so that cell taps reach onItemClick.
        smapter!!.setItemClickListener(this)
        return smapter
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        // Two columns; items fill left to right and then scroll vertically.
        var gridLayoutManager: GridLayoutManager = GridLayoutManager(activity, 2)
        gridLayoutManager.orientation = GridLayoutManager.VERTICAL
        return gridLayoutManager
    }

    override fun initView() {
        super.initView()
        recyclerView.addItemDecoration(SpaceItem(requireActivity().resources.getDimensionPixelSize(R.dimen.dimen2)))
        recyclerView.setHasFixedSize(true)
        // With no item animator, full rebinds and range inserts show without animation.
        recyclerView.itemAnimator = null
        recyclerView.setPadding(resources.getDimension(R.dimen.dimen2).toInt(),0,resources.getDimension(R.dimen.dimen2).toInt(),0);
        loadingImage.setOnClickListener {
            if (Mode == LOGIN) {
                LoginUtils.invokeLogin(activity)
            } else {
                // 点击重新加载时,提示显示为子在加载
                showStateView(TYPE_LOADING, false)
                refresh()
            }
        }
        // load throws if dataInvoker is still null, so initArgs must have run before this first
        // refresh.
        refresh()
    }

    override fun initArgs() {
        super.initArgs()
        initCallBackInstance()
        initDataInvoker()
    }


    protected fun refresh() {
        // Page numbers start at 1, and page 1 means the list is replaced instead of appended. The
        // page reached before is kept for a failed refresh; with nothing listed it is 0.
        pageIndexBeforeRefresh = if (recyclerAdapter.getData().isEmpty()) 0 else pageIndex
        pageIndex = 1
        load()
    }

    protected fun loadMore() {
        // Moves to the next page before the request; fault steps back if the request fails.
        pageIndex++
        load()
    }

    private fun load() {
        Mode = REFRESH
        // Throws instead of silently skipping the request when the invoker was never created.
        if(dataInvoker ==null){
            throw NullPointerException()
        }
        dataInvoker!!.getArticleListById(catalogID, pageIndex, perPageSize)
    }

    //------------------------------------------------------------------------
    // 栏目数据获取相关
    //------------------------------------------------------------------------

    protected fun getDataInvokeCallBackClass(): Class<out BaseDataInvokeCallBack<out BaseMessageReciver?>> {
        return BaseNewsDataInvokeCallBack::class.java
    }

    /**
     * Must run after initCallBackInstance, because the invoker is built with dataCallback as it is
     * at that moment; initArgs keeps this order.
     */
    protected fun initDataInvoker() {
        // 初始化数据获取工具
        dataInvoker = NewsListDataInvoker(dataCallback)
    }

    private fun initCallBackInstance() {
        try {
            // If construction throws, dataCallback stays null and the invoker is created without a
            // callback.
            dataCallback = BaseNewsDataInvokeCallBack()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * An inner class, so callbacks can reach the fragment's refreshLayout, pageIndex and adapter
     * directly.
     */
    public abstract inner class BaseDataInvokeCallBack<T>() : DataInvokeCallBack<T> {
        override fun fault(msg: Any) {
            // Ends both refresh and load-more because the failed request could be either. Example:
            // pages 1–3 loaded, a refresh saves 3 and sets 1, failure restores 3; a load-more from
            // 3 to 4 that fails goes back to 3.
            refreshLayout!!.finishRefresh(false)
            refreshLayout!!.finishLoadMore()
            // Undoes the increment made before the request, so the next load asks for the same
            // page again. A failed refresh restores the page reached before it.
            if (pageIndex == 1) pageIndex = pageIndexBeforeRefresh else pageIndex--
            if (recyclerAdapter != null && (recyclerAdapter.getData() == null || recyclerAdapter.getData().size == 0)) {
                // A failure with nothing listed shows the network state view; with items present
                // the state view is closed so the old items stay visible.
                showStateView(TYPE_NET_NOT_GIVE_FORCE, false)
            } else if (recyclerAdapter != null && (recyclerAdapter.getData() == null || recyclerAdapter.getData().size == 0)) {
                showStateView(TYPE_NO_CONTENT, false)
            } else {
                closeStateView()
            }
            // The toast appears on every failure, including load-more failures.
            ViewUtils.showToast(activity, "获取数据失败")
        }
    }

    /**
     * 获取文章数据接口返回
     */
    inner class BaseNewsDataInvokeCallBack : BaseDataInvokeCallBack<ArticleListData?>() {

        override fun success(result: ArticleListData?) {
            // Only a first-page load ends the pull-to-refresh animation.
            if (pageIndex == 1) {
                refreshLayout!!.finishRefresh()
            }
            result?.let {
                if (!it!!.more) {
                    // 最后一页，显示没有更多了
                    refreshLayout!!.finishLoadMoreWithNoMoreData()
                } else {
                    // 上拉加载完成
                    refreshLayout!!.finishLoadMore()
                }
                // 获取原始数据判断是否显示浮动窗口
                val jsonObject = it!!.orginData.optJSONObject("data")
                // The float window follows the "data" object of each response, so a later page can
                // show or hide it.
                if (FloatButtonGroup.haveFloatField(jsonObject)) {
                    initFloatWin(jsonObject)
                } else {
                    hideFloatWin()
                }
                // A null article list leaves the current items and state view unchanged.
                if (it!!.articleList != null) {
                    closeStateView()
                    if (pageIndex == 1) { // 第一页刷新，需要删掉之前的内容。
                        recyclerAdapter.getData().clear()
                    }
                    // Example: 10 items shown and a page of 10 arrives, so itemCount becomes 20,
                    // start is 10 and positions 10–19 are inserted.
                    recyclerAdapter.getData().addAll(it!!.articleList)
                    // position of the first newly appended item
                    val start: Int = recyclerAdapter.getItemCount() - it!!.articleList.size
                    LogUtil.i("result.componentItems " + it!!.componentItems.size)
                    if (pageIndex == 1) {
                        // Page 1 replaced every item, so the whole list is rebound rather than a
                        // range.
                        recyclerView.notifyDataSetChanged()
                    } else {
                        recyclerView.notifyItemRangeInserted(start, it!!.articleList.size)
                    }
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (dataInvoker != null) {
            // Releases the invoker when the fragment is destroyed.
            dataInvoker!!.destory()
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        refresh()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadMore()
    }

    override fun onItemClick(position: Int, isFromAdaptor: Boolean, adapter: BaseRecyclerAdapter<*>?) {
        // Passes the whole adapter list, the tapped position and this catalog's catid.
        TikTokActivity.startActivity(requireContext(),recyclerAdapter.data as ArrayList<ArticleItem>,position,catalogItem.catid,0,0)
    }
}
