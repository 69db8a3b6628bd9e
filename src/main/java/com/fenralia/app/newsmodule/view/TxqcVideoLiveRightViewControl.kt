/*
 * Drives a pane with a catalog list beside an article list, loading both through TxqcLiveNavVM.
 * showVideoVodProgram shows the pane and, on its first call, subscribes to catalogs and requests
 * them; the first catalog's catid then becomes childId and onRefresh asks for page one. onRefresh
 * and onLoadMore request pages for childId, and every reply reaches onChanged through the observer
 * registered in init, which fills, appends to or keeps the article list and sets the loading,
 * empty or error state. Picking another catalog clears the articles and refreshes, and
 * catalogTouchFlag blocks catalog touches until the reply arrives.
 */
package com.fenralia.app.newsmodule.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.model.news.ArticleItem
import com.fenralia.app.model.news.ArticleListData
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.activity.microlive.BaseRecyclerAdapter
import com.fenralia.app.newsmodule.databinding.TxqcVideoliveRightviewLayoutBinding
import com.fenralia.app.newsmodule.fragment.navlive.TxqcLiveNavVM
import com.fenralia.app.newsmodule.model.NavigateListReciver
import com.fenralia.app.newsmodule.utils.NewsItemClickUtils
import com.fenralia.app.reslib.databinding.LibRequestLoadingLayoutBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class TxqcVideoLiveRightViewControl(
    private val  lifeOwner: LifecycleOwner,
    private val binding: TxqcVideoliveRightviewLayoutBinding,
    private val txqcLiveNavVm: TxqcLiveNavVM,
    var catalogId: String?):
    OnRefreshLoadMoreListener , Observer<ArticleListData> {
    /**
     * Bound to the rightLoading view inside the root layout and nullable, so every state change on
     * it goes through a safe call.
     */
    var loadingView: LibRequestLoadingLayoutBinding? = null
    var catalogAdapter: TxqcVideoVodChannelItemAdapter
    var catalogChildAdapter: TxqcVideoVodCatalogChildAdapter
    /**
     * Set by the first showVideoVodProgram call so the catalog observer and catalog request are
     * made only once per instance.
     */
    var catalogInvokeFlag = false
    /**
     * Catid of the selected catalog, sent with every page request and handed to opened articles;
     * empty until catalogs arrive.
     */
    var childId: String = ""
    init {
        loadingView = DataBindingUtil.bind<LibRequestLoadingLayoutBinding>(binding.root.findViewById(R.id.rightLoading))
        catalogAdapter = TxqcVideoVodChannelItemAdapter(binding.root.context)
        catalogChildAdapter = TxqcVideoVodCatalogChildAdapter(binding.root.context)
        binding.channelList.addOnItemTouchListener(object :RecyclerView.OnItemTouchListener{
            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                // While catalogTouchFlag is true this listener intercepts every touch and its
                // onTouchEvent ignores it, so the catalog list neither scrolls nor reports item
                // clicks.
                return catalogTouchFlag
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

        })
        binding.channelList.adapter = catalogAdapter
        binding.channelList.setBackgroundColor(0xFFEEEEEE.toInt())
        // Both start disabled; onChanged turns load-more on only when a reply says more pages
        // exist.
        binding.refresh.setEnableLoadMore(false)
        binding.refresh.setEnableRefresh(false)
        binding.refresh.setOnRefreshLoadMoreListener(this)
        catalogAdapter.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener{
            override fun onItemClick(
                position: Int,
                isViewId: Boolean,
                cls: BaseRecyclerAdapter<Any>
            ) {
                // Tapping the selected catalog again does nothing; a new pick blocks catalog
                // touches, empties the article list and ends any running refresh or load-more
                // before onRefresh fetches page one for the new childId.
                if(position != catalogAdapter.currentIndex)
                {
                    catalogTouchFlag = true
                    catalogAdapter.currentIndex = position
                    childId = (catalogAdapter.data[position] as CatalogItem).catid
                    catalogAdapter.notifyDataSetChanged()
                    catalogChildAdapter.data.clear()
                    catalogChildAdapter.notifyDataSetChanged()
                    loadingView?.let { showLoading(it) }
                    binding.refresh.finishLoadMore()
                    binding.refresh.finishRefresh()
                    onRefresh(binding.refresh)
                }
            }
        })
        catalogChildAdapter.setItemClickListener(object : BaseRecyclerAdapter.ItemClickListener{
            override fun onItemClick(
                position: Int,
                isViewId: Boolean,
                cls: BaseRecyclerAdapter<Any>
            ) {
                // The opened article gets a CatalogItem that carries only the current childId.
                var articleItem = catalogChildAdapter.data[position] as ArticleItem
                var catalogItem = CatalogItem()
                catalogItem.catid = childId
                NewsItemClickUtils.OpenItemNewsHandle(binding.root.context, articleItem.type, articleItem,catalogItem)
            }
        })
        binding.recyclerview.adapter = catalogChildAdapter

        txqcLiveNavVm.channelChildListObs.observe(lifeOwner,this)
    }
    /**
     * Declared after init, so these initializers run after the observer is registered in init.
     */
    private  var pageIndex = 1
    var catalogTouchFlag = true

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        pageIndex+=1
        // The page index is raised before the request. A failed page is rolled back in onChanged,
        // so the next load-more asks for the same page again.
        txqcLiveNavVm.getNavContentList(childId,pageIndex,3)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 1 makes onChanged replace the list instead of appending, so after pages 1
        // to 3 a refresh shows only the new first page.
        pageIndex = 1
        txqcLiveNavVm.getNavContentList(childId,pageIndex,3)
    }
    fun showVideoVodProgram()
    {
        binding.root.visibility = View.VISIBLE
        // Later calls skip the subscription and only show the empty state when no catalog was
        // loaded.
        if(!catalogInvokeFlag) {
            catalogInvokeFlag = true
            txqcLiveNavVm.channelCatalogItemObs.observe(
                lifeOwner, object : Observer<NavigateListReciver> {
                    override fun onChanged(node: NavigateListReciver?) {
                        if (node != null && node.catalogs != null && !node.catalogs.isEmpty()) {
                            catalogAdapter.data.addAll(node.catalogs)
                            catalogAdapter.notifyDataSetChanged()
                            childId = (catalogAdapter.data[0] as CatalogItem).catid
                            onRefresh(binding.refresh)
                            offLoadingViewLeftMargin()
                        } else {
                            loadingView?.let { showNoContent(it) }
                        }

                    }
                })
            // A null catalogId is sent as the string "null", since toString() on a nullable value
            // does not throw.
            txqcLiveNavVm.getChannelCatalogItem(catalogId.toString())
        } else {
            if (catalogAdapter.itemCount == 0) {
                loadingView?.let { showNoContent(it) }
            }
        }
    }
    /**
     * Moves the loading, empty and error overlay right by the catalog list's measured width so it
     * covers only the article area; the width is 0 if the list has not been measured yet.
     */
    private fun offLoadingViewLeftMargin() {
        //获取控件的布局参数（通常为ViewGroup.LayoutParams，需强制类型转换以便访问特定参数）
        loadingView?.root?.let {
            //ViewGroup.MarginLayoutParams 类专门用于处理带有 Margin 属性的布局参数。因此，需要将 ViewGroup.LayoutParams 强制转换为 ViewGroup.MarginLayoutParams，以便访问和修改 Margin 属性（如左边距、右边距等）。
            (it.layoutParams as ViewGroup.MarginLayoutParams?)?.run {
                leftMargin = binding.channelList.measuredWidth
                it.requestLayout()
            }
        }
    }
    fun hideView()
    {
        binding.root.visibility = View.GONE
    }

    override fun onChanged(node: ArticleListData?) {
        // Every reply, failed ones included, ends the touch block set by a catalog pick and stops
        // the loading and pull indicators.
        catalogTouchFlag = false
        loadingView?.let { closeLoading(it) }
        binding.refresh.finishRefresh()
        binding.refresh.finishLoadMore()
        if(node == null)
        {
            // A null result shows the network error only when nothing is listed. Existing items
            // stay and a failed later page is rolled back.
            if(pageIndex > 1)
                pageIndex -= 1
            if(catalogChildAdapter.itemCount ==0) {
                loadingView?.let { showNetError(it) }
            }
            return
        }
        // node.more drives both load-more and the no-more-data footer, so the last page stops
        // further load-more calls.
        binding.refresh.setEnableLoadMore(node.more)
        binding.refresh.setNoMoreData(!node.more)
        if(node.articleList != null)
        {
            // Page 1 replaces the list and later pages append; a null articleList leaves the list
            // as it is.
            if(pageIndex ==1)
                catalogChildAdapter.data.clear()
            catalogChildAdapter.data.addAll(node.articleList);
            catalogChildAdapter.notifyDataSetChanged()
        }
        // Also reached when articleList was null, so an empty first page shows the no-content
        // state.
        if(catalogChildAdapter.itemCount ==0)
        {
            loadingView?.let { showNoContent(it) }
        }
    }
}
