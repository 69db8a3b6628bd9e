/*
 * Shows a searchable, paged list of article items on a screen that slides in from the bottom;
 * picking one posts an OnChooseArticle event on EventBus and closes the screen. onCreate wires the
 * views, then getData asks SearchDataInvoker for page pageIndex of perPage items. Results come
 * back to onSuccess, which replaces the list on page 1 and appends on later pages, while onError
 * rolls pageIndex back. Search submit, refresh and load-more only change pageIndex before calling
 * getData. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.fenralia.app.answer.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.answer.R
import com.fenralia.app.answer.adapter.AddArticleAdapter
import com.fenralia.app.answer.entity.OnChooseArticle
import com.fenralia.app.jaeger.library.StatusBarUtil
import com.fenralia.app.model.interfaces.DataInvokeCallBack
import com.fenralia.app.newsmodule.model.SearchByesItemResult
import com.fenralia.app.answer.entity.SearchByesitem
import com.fenralia.app.newsmodule.model.SearchMsgReciver
import com.fenralia.app.newsmodule.utils.SearchDataInvoker
import com.fenralia.app.style.ssp.bean.ProgramClick

import kotlinx.android.synthetic.main.activity_add_article.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddArticleActivity : AppCompatActivity(), DataInvokeCallBack<SearchMsgReciver>,
        SearchDataInvoker.SearchByesCallback, View.OnClickListener {

    /**
     * Created in onCreate with this activity as the search callback, before the first getData
     * call.
     */
    var invoker: SearchDataInvoker? = null
    val mAdapter = AddArticleAdapter(R.layout.item_add_article)
    /**
     * 1-based page to request next; search and refresh reset it to 1, load-more raises it, and
     * onError lowers it again after a failed later page.
     */
    var pageIndex = 1
    val perPage = 10

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(com.fenralia.app.newsmodule.R.anim.base_activity_bottom_in, com.fenralia.app.newsmodule.R.anim.base_activity_bottom_out)
        // Registration lets testForThis receive ProgramClick events; onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_add_article)
        StatusBarUtil.setColorNoTranslucent(this, Color.parseColor("#60000000"))
        invoker = SearchDataInvoker(this)
        top_view.setOnClickListener(this)
        text_add.setOnClickListener(this)
        addListener()
        initRecycler()
        getData()
    }

    private fun addListener() {
        searchText.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // A new query starts from the first page so onSuccess replaces the list rather
                // than appending to it.
                pageIndex = 1
                val imm = getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                        this@AddArticleActivity.currentFocus?.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS)
                getData()
                return@OnEditorActionListener true
            }
            false
        })
    }

    private fun getData() {
        // An empty search box still loads results, using a fixed default term.
        if (TextUtils.isEmpty(searchText.text))
            invoker?.searchByesList("郑州", "", pageIndex, perPage, this)
        else
            invoker?.searchByesList(searchText.text.toString(), "", pageIndex, perPage, this)
    }


    private fun initRecycler() {
        recyclerview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        mAdapter.bindToRecyclerView(recyclerview)
        // Casts the tapped item to SearchByesitem and posts it, so any subscriber receives the
        // choice before this screen closes.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            EventBus.getDefault().post(OnChooseArticle(adapter.getItem(i) as SearchByesitem))
            finish()
        }

        refreshLayout.setOnRefreshListener {
            pageIndex = 1
            getData()
        }

        refreshLayout.setOnLoadMoreListener {
            // Advances first; if the request fails, onError undoes it, e.g. a failed page 3
            // returns pageIndex to 2.
            pageIndex++
            getData()
        }
    }

    /**
     * Any ProgramClick posted while this screen is registered closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun testForThis(programChanged: ProgramClick) {
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun fault(data: Any?) {

    }

    override fun success(data: SearchMsgReciver?) {

    }

    /**
     * Both spinners stop first. With pageIndex 1 the list is replaced by meta; with pageIndex 2
     * meta is appended to the existing data. A null result clears the list instead, and
     * notifyDataSetChanged redraws in every case.
     */
    override fun onSuccess(data: SearchByesItemResult?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        data?.let {
            if (pageIndex == 1)
                mAdapter.setNewData(it.data.meta)
            else
                mAdapter.data.addAll(it.data.meta)

            // haveMore decides whether load-more stays available or is marked as having no more
            // data.
            if (it.haveMore())
                refreshLayout.finishLoadMore()
            else
                refreshLayout.finishLoadMoreWithNoMoreData()
        } ?: mAdapter.data.clear()
        mAdapter.notifyDataSetChanged()
    }

    override fun onError() {
        // Keeps pageIndex at the last page that loaded, so the next load-more retries the same
        // page; page 1 is never lowered.
        if (pageIndex > 1) pageIndex--
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()
    }

    /**
     * Every finish call, including item selection and ProgramClick, passes through here, so the
     * exit animation applies.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(com.fenralia.app.newsmodule.R.anim.base_activity_bottom_none, com.fenralia.app.newsmodule.R.anim.base_activity_bottom_out)

    }

    /**
     * Both top_view and text_add simply close the screen without choosing an item.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.top_view -> {
                finish()
            }
            R.id.text_add -> {
                finish()
            }
        }
    }
}
