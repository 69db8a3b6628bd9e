/*
 * Runs a keyword search over politics list entries and shows the results as pages in a
 * pull-to-refresh list. The keyword arrives through the launch intent or the search box. Each new
 * search, refresh or load-more first sets pageIndex and then calls getDate, which asks the
 * controller for that page using the box's current text. The controller answers through the
 * PoliticsListListener callbacks. These stop the refresh and load-more animations, then either
 * replace the adapter's data (page 1) or append to it (later pages). When a load-more request
 * fails, the page number is rolled back.
 */
package com.fenralia.app.appfactory.activity.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.assembly.views.EditTextWithDel
import com.fenralia.app.model.activity.BaseBackActivity
import com.fenralia.app.model.news.CatalogItem
import com.fenralia.app.utils.DefaultBgUtil
import com.fenralia.app.view.XSmartRefreshLayout
import com.dralania.adapter.PoliticsListAdapter
import com.dralania.controller.IPoliticListController
import com.dralania.controller.PoliticsListController
import com.dralania.controller.PoliticsListListener
import com.dralania.model.list.PoliticListListResult
import com.project.dahe.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class SearchPoliticsActivity : BaseBackActivity(),
    OnRefreshLoadMoreListener, PoliticsListListener {

    var controller: IPoliticListController? = null

    val mainColor: Int? = DefaultBgUtil.getTintColor(this)

    /**
     * Page to request next. A value of 1 means a fresh search whose result replaces the list;
     * higher values append to it.
     */
    var pageIndex = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        controller = PoliticsListController()
        findViewById<XSmartRefreshLayout>(R.id.refresh).setOnRefreshLoadMoreListener(this)
        findViewById<XSmartRefreshLayout>(R.id.refresh).setEnableLoadMore(true)


        val rv_list = findViewById<RecyclerView>(R.id.recyclerview)

        rv_list.adapter = adapter
        // startActivity stores the keyword under Intent.ACTION_ATTACH_DATA. Pre-filling the box
        // matters because getDate reads the query from the box, not from the intent.
        intent.getStringExtra(Intent.ACTION_ATTACH_DATA)?.let {
            findViewById<EditTextWithDel>(R.id.searchText).setText(it)
        }
        mainColor?.let {
            findViewById<TextView>(R.id.cancelTv).setTextColor(it)
        }
        findViewById<TextView>(R.id.cancelTv).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        loadingView = findViewById(cn.priromex.R.id.mLoadingView)

        addListener();


        // The first load uses whatever the box holds, so a launch without the extra searches with
        // empty text.
        getDate()
    }

    private fun addListener() {
        findViewById<EditTextWithDel>(R.id.searchText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                if (!TextUtils.isEmpty(findViewById<EditTextWithDel>(R.id.searchText).text)) {
                    // A new search restarts at page 1 so that getPoliticListResult replaces the
                    // old results instead of appending to them.
                    pageIndex = 1
                    showStateView("loading", false)
                    getDate()
                    val imm =
                        getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(
                        getCurrentFocus()?.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            }
            // Returns false even after searching, so the edit text keeps its default handling of
            // the action.
            false
        }
    }

    /**
     * Sends pageIndex, the literal "pushTime" and the box text as the last argument, with the
     * other arguments empty or null. The answer arrives later through getPoliticListResult or
     * getPoliticListError.
     */
    private fun getDate() {
        controller?.getPoliticList(
                "",
                pageIndex,
                "pushTime",
                null,
                this,
                "",
                findViewById<EditTextWithDel>(R.id.searchText).text.toString()
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before fetching and is undone by getPoliticListError if the request
        // fails.
        pageIndex++
        getDate()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        getDate()
    }

    override fun getPoliticListError(msg: String) {
        // Example: a failed request for page 3 sets pageIndex back to 2, so the next load-more
        // asks for page 3 again. Page 1 is never decremented.
        if (pageIndex > 1) pageIndex--
        closeStateView()
        findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
        findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
    }

    override fun getPoliticListResult(result: PoliticListListResult) {
        closeStateView()
        findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
        findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
        if (result.isState()) {
            result.getData()?.run {
                meta?.let {
                    // Page 1 replaces the whole list and chooses between the no-content state and
                    // the list. Later pages only append, so an empty later page leaves the list
                    // unchanged.
                    if (pageIndex == 1) {
                        adapter.setData(it)
                        if (adapter.data?.isEmpty() == true) {
                            showStateView("noContent", false)
                        } else {
                            closeStateView()
                        }
                        adapter.notifyDataSetChanged()
                    } else {
                        adapter.data?.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }

            }
        }
    }

    /**
     * Built on first access, which is the adapter assignment in onCreate.
     */
    val adapter: PoliticsListAdapter by lazy { PoliticsListAdapter(this, CatalogItem(), 1) }

    override fun getLayoutResID(): Int {
        return cn.priromex.R.layout.activity_search_politiclist
    }

    companion object {
        /**
         * Callers start the screen here. The keyword travels as an extra under
         * Intent.ACTION_ATTACH_DATA, and onCreate reads it back.
         */
        fun startActivity(keyWord: String, context: Context) {
            context.startActivity(Intent(context, SearchPoliticsActivity::class.java).apply {
                putExtra(Intent.ACTION_ATTACH_DATA, keyWord)
            })

        }

    }
}
