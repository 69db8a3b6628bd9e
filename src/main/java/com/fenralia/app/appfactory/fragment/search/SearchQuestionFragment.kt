/*
 * Searches questions by keyword through DahelifangApi and shows the paged results in a list, where
 * tapping an item opens its detail screen. initView sets up the list and requests page 1. Refresh,
 * load-more and updateKeyword set page and call getData, whose subscribers read page again to
 * replace the list on page 1 or append later pages. The keyword survives recreation through the
 * saved-instance Bundle. Every request's subscription goes into one CompositeDisposable, which is
 * cleared when the view is destroyed.
 */
package com.fenralia.app.appfactory.fragment.search

import android.os.Bundle
import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager

import cn.priromex.R

import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.fenralia.app.appfactory.adaptor.SearchQuestionAdapter
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils
import com.fenralia.app.style.dahe.bean.DHSearchQuestionBean
import com.fenralia.app.style.dahe.bean.SearchQuestionBean
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.GetSearchQuestion
import com.fenralia.app.user.utils.LogUtil
import com.fenralia.app.user.utils.RxUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.fragment_search_result.*

class SearchQuestionFragment : BaseFragment() {
    private var keyWord: String? = null
    val mAdapter = SearchQuestionAdapter(R.layout.item_search_question)
    // 1-based page number, set before getData and read again by its callbacks.
    var page = 1
    private val disposables = CompositeDisposable()

    companion object {
        fun getInstance(keyWord: String): SearchQuestionFragment {
            val fragment = SearchQuestionFragment()
            fragment.keyWord = keyWord
            return fragment
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.fragment_search_result
    }


    // After recreation, a keyword saved in the Bundle replaces the one given to getInstance.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.getString("keyWord")?.let {
            keyWord = it
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("keyWord",keyWord)
        super.onSaveInstanceState(outState)
    }
    override fun initView() {
        initRecycler()
        getData(keyWord)
    }

    // Resetting to page 1 makes the response replace the list instead of appending to it.
    fun updateKeyword(keyWord: String?){
        this.keyWord = keyWord
        page = 1
        getData(keyWord)
    }
    private fun initRecycler() {
        recyclerView.layoutManager =
            LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        mAdapter.bindToRecyclerView(recyclerView)
        val emptyView =
            LayoutInflater.from(activity).inflate(R.layout.empty_new, null)
        // The adapter shows this view whenever its data is empty, as after a failed page-1 load.
        mAdapter.emptyView = emptyView
        // The tapped item's questionId is passed as text to the detail screen; nothing opens if
        // the fragment has no context.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as SearchQuestionBean
            context?.let {
                QuestionDetailActivity.StartObj.startActivity(
                    it,
                    bean.questionId.toString()
                )
            }
        }
        refreshLayout.setOnRefreshListener { page = 1;getData(keyWord) }
        // The page is raised before the request and rolled back when it fails.
        refreshLayout.setOnLoadMoreListener { page++;getData(keyWord) }
    }
    private fun getData(keyWord: String?) {

        // Each request asks for 10 items of the current page, and the adapter is handed the same
        // keyword.
        val question = GetSearchQuestion(keyWord!!)
        question.pageNumber = page
        question.pageSize = 10
        mAdapter.keyWord = keyWord
        DahelifangApi.daheApi.getsearchByContent(question)
            .compose(TransUtils.fastJSonTransform(DHSearchQuestionBean::class.java))
            .compose(RxUtils.schedulersTransformer())
            .subscribe(
                Consumer<DHSearchQuestionBean> { bean ->
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    LogUtil.logw(TAG, bean.toString())
                    // A state of 200 counts as success. setNewData replaces the list on page 1 and
                    // addData appends on later pages; with 10 per page, page 3 adds items 21 to 30
                    // after the first 20.
                    if (bean.state == 200) {
                        if (page == 1) {
                            mAdapter.setNewData(bean.data)
                        }else{
                            mAdapter.addData(bean.data)
                        }

                    }else{
                        // A non-200 state on page 1 clears the list, so the empty view shows; a
                        // failed later page keeps the pages shown and is asked for again.
                        if (page == 1) mAdapter.setNewData(arrayListOf()) else page--
                    }
                },
                Consumer<Throwable> { e ->
                    refreshLayout.finishRefresh()
                    refreshLayout.finishLoadMore()
                    LogUtil.logw(TAG, e.toString())
                    // Errors clear the list on page 1 only, as above.
                    if (page == 1) mAdapter.setNewData(arrayListOf()) else page--
                }
            ).also { disposables.add(it) }
    }

    // Clearing disposes pending requests, so no callback reaches refreshLayout after the view is
    // gone, and the set stays usable for the next view.
    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
