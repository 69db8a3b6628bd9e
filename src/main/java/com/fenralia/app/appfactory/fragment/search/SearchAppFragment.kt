/*
 * Shows paged app search results for a keyword, driven by SearchDataInvoker, which reports back
 * through resultData or fault. initView builds the invoker and the list, then asks for page 1.
 * Load-more and updateKeyword change pageIndex before calling getData, and the callbacks read that
 * same pageIndex to decide whether to replace or append and whether to roll back. Results reach
 * the screen only once a first page arrives, since the adapter is attached to the list there.
 */
package com.fenralia.app.appfactory.fragment.search

import android.graphics.Color

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.priromex.R

import com.fenralia.app.asr.SearchAppAdapter
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.newsmodule.model.SearchAppResult
import com.fenralia.app.newsmodule.model.SearchMsgReciver
import com.fenralia.app.newsmodule.utils.SearchDataInvoker
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.fragment_search_result.*

class SearchAppFragment : BaseFragment(), DataInvokeCallBack<SearchMsgReciver>,
    SearchDataInvoker.SearchCallBack {
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchAppAdapter: SearchAppAdapter
    private lateinit var searchDataInvoker: SearchDataInvoker
    // 1-based page being requested or last loaded, shared by the listeners, getData and the
    // callbacks.
    private var pageIndex = 1
    private val perPage = 10
    private var keyWord: String? = null

    companion object {
        fun getInstance(keyWord: String?): SearchAppFragment{
            val fragment = SearchAppFragment()
            fragment.keyWord = keyWord
            return fragment
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_search_result
    }


    override fun initView() {
        // The invoker must exist before getData runs at the end of initView, and it gets this
        // fragment so it can call back here.
        searchDataInvoker = SearchDataInvoker(this)
        loadingView = findViewById(R.id.mLoadingView)
        recyclerView = findViewById(R.id.recyclerView)
        initRecycler()
        initRefresh()
        getData(keyWord)
    }

    // Starts a new search from the first page; keyword and page are set before getData so the
    // request and its callback both see the new values.
    fun updateKeyword(keyWord: String?){
        refreshLayout.autoRefresh()
        this.keyWord = keyWord
        pageIndex = 1
        getData(keyWord)
    }

    private fun initRefresh() {
        // Pull-to-refresh is switched off, leaving load-more as the user's way to fetch pages.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnRefreshListener(object: OnRefreshListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                getData(keyWord)
            }
        })

        refreshLayout.setOnLoadMoreListener(object: OnLoadMoreListener{
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The page is raised before the request. A failed load rolls it back, so the next
                // load-more retries that page.
                pageIndex++
                getData(keyWord)
            }
        })
    }

    // A null keyword makes no request, so the list keeps its current state.
    private fun getData(keyWord: String?) {
        keyWord?.let {
            searchDataInvoker.searchNewsAndApp(
                it, pageIndex,
                perPage, false, true, this
            )
        }
    }

    private fun initRecycler() {
        recyclerView.setLayoutManager(LinearLayoutManager(activity));
        searchAppAdapter = SearchAppAdapter(activity!!.applicationContext, R.layout.voice_search_appitem)
    }



    override fun success(data: SearchMsgReciver?) {

    }

    override fun fault() {
        // On page 1 the index stays at 1, so it never drops below the first page.
        if (pageIndex > 1) pageIndex--
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    override fun fault(data: Any?) {
    }

    // Only the app half of the result is used. Page 1 replaces the adapter data and attaches the
    // adapter, while later pages append. haveMore decides whether load-more stays open or is
    // closed for good.
    override fun resultData(news: SearchMsgReciver?, app: SearchAppResult?) {
        refreshLayout.finishRefresh()
        app?.let {
            if (pageIndex == 1) {
                searchAppAdapter.setData(it.data.meta)
                recyclerView.adapter = searchAppAdapter;
            } else {
                searchAppAdapter.data.addAll(it.data.meta)
            }
            if (it.haveMore()) {
                refreshLayout.finishLoadMore()
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            searchAppAdapter.notifyDataSetChanged()
        }

        // This runs even when app is null, so an empty or missing result shows the no-content
        // state on white.
        if (searchAppAdapter.data == null || searchAppAdapter.data.size == 0) {
            contentLayout?.let {
                it.setBackgroundColor(Color.parseColor("#ffffff"))
            }
            showStateView(TYPE_NO_CONTENT, false)
            return
        }
        closeStateView()
    }

    override fun onDestroy() {
        super.onDestroy()
        searchDataInvoker.destory()
    }
}
