/*
 * Shows a paged list of MsgLikeBean rows loaded from DahelifangApi.getActionContent, using the
 * same page-driven flow of refresh, load-more and replace-or-append. initView shows the loading
 * state, then setRecycler binds the adapter, the click handlers and the listeners, and getData
 * requests page 1. The page field decides both the request's pageNumber and whether setdata
 * replaces or appends. A row tap opens the first answer of the question, and a tap on
 * question_layout opens the question itself.
 */
package com.fenralia.app.msg

import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.dahelifang.ui.activity.AnswerDetailActivity
import com.app.dahelifang.ui.activity.QuestionDetailActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenralia.app.adapter.MsgLikeAdapter
import com.fenralia.app.nav2.fragment.AppNavFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.ActionContentBody
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.RxUtils
import com.model.MsgLikeBean
import com.model.NewMsgBean

import io.reactivex.functions.Consumer

import kotlinx.android.synthetic.main.mymsgnote.*

import org.json.JSONArray

class MsgLikeFragment : AppNavFragment() {

    /**
     * Reset to 1 by refresh and raised by load-more. It is read again when the reply arrives to
     * choose between replace and append.
     */
    var page = 1
    /**
     * Set in setRecycler, which initView calls before getData, so setdata never sees it
     * uninitialised.
     */
    lateinit var mAdapter: MsgLikeAdapter

    override fun getLayoutResID(): Int {
        return R.layout.mymsgnote
    }

    override fun initView() {
        loadingView = findViewById(R.id.mLoadingView)
        initStateView()
        showStateView(TYPE_LOADING, false)
        setRecycler()
        getData()
    }

    private fun setRecycler() {
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = MsgLikeAdapter(R.layout.item_new_message)
        mAdapter.bindToRecyclerView(recyclerView)
        val view = LayoutInflater.from(activity).inflate(R.layout.empty_new, null)

        // The adapter shows this view while it holds no rows.
        mAdapter.setEmptyView(view)

        mAdapter.onItemClickListener = (object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
                val item = adapter?.getItem(position) as MsgLikeBean
                // A row whose question has null or empty answers does nothing on tap. Otherwise
                // the first answer's id, the question title and answerSum, as a string, are passed
                // on.
                if (item.question.answers != null && item.question.answers.size != 0) {
                    AnswerDetailActivity.StartObj.startActivity(requireContext(), item.question.answers.get(0).answerId.toString(), item.question.questionTitle, item.question.answerSum.toString())

                }
            }

        })

        mAdapter.onItemChildClickListener = (object : BaseQuickAdapter.OnItemChildClickListener {
            // Child clicks are told apart by the id of the view that raised them.
            override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
                val item = adapter.getItem(position) as MsgLikeBean
                when (view.id) {
                    R.id.question_layout -> {
                        // The question id is passed as a string.
                        QuestionDetailActivity.StartObj.startActivity(requireContext(), item.question.questionId.toString())
                    }
                    R.id.txt_like -> {
                        if (item.question.answers != null) {
                            if (item.question.answers.size != 0) {
                                val isLove = item.question.answers.get(0).relationShip.isLove
                            }

                        }
                    }

                }


            }
        })


        refresh.setOnRefreshListener {
            page = 1
            getData()
        }
        // The page is incremented before fetching and decremented again when the request fails.
        refresh.setOnLoadMoreListener {
            page++
            getData()
        }
    }

    private fun actionLike(like: Boolean, item: NewMsgBean, view: View, pos:Int) {
    }

    private fun getData() {
        val userInfo = UserInfo.getUserInfo(activity)
        // Without a user id no request is made and page is left unchanged.
        if (TextUtils.isEmpty(userInfo.userid)) {
            showStateView("noContent", false)
            return
        }
        val actionContentBody = ActionContentBody()
        // userid must be numeric, or toInt throws.
        actionContentBody.actionContentUserId = userInfo.userid.toInt()
        // Fixed codes sent unchanged; they differ from the focus list's 2 and 6.
        actionContentBody.actionType = 3
        actionContentBody.actionContentType = 2
        actionContentBody.addTime = "2020-07-29 14:34:46"
        actionContentBody.pageNumber = page

        DahelifangApi.daheApi.getActionContent(actionContentBody)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(Consumer {
                    // A reply that comes after the view is gone is dropped.
                    if (view == null) return@Consumer
                    // Unlike the focus list, these calls are not wrapped in a try/catch.
                    closeStateView()
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                    Log.w("NewMsgFragment", it.toString())
                    // A reply with no data or no pageRecords leaves the rows untouched once the
                    // indicators are closed.
                    val data = it.optJSONObject("data")
                    if (data != null) {
                        val pageRecords = data.optJSONArray("pageRecords")
                        if (pageRecords != null) {
                            setdata(pageRecords)
                        }
                    }
                }, Consumer {
                    // The rollback comes before the view check, so it still happens when the view
                    // is already gone. For example, a failed load-more takes page from 3 back to
                    // 2.
                    if (page > 1) page--
                    if (view == null) return@Consumer
                    closeStateView()
                    refresh.finishRefresh()
                    refresh.finishLoadMore()
                    Log.w("NewMsgFragment", it.toString())
                })
    }

    private fun setdata(jsonArray: JSONArray) {
        // fastjson parses the re-serialised array into MsgLikeBean objects, and the result is cast
        // to ArrayList.
        val list = JSON.parseArray(jsonArray.toString(), MsgLikeBean::class.java) as ArrayList<MsgLikeBean>
        // Page 1 replaces every row, and any later page is added after the existing ones.
        if (page == 1) {
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
        }
    }
}
