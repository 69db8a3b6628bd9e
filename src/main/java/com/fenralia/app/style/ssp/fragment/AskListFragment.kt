/*
 * Shows the questions attached to one article in a RecyclerView and loads further pages as the
 * last row comes into view. getInstance stores the article id, and initView later parses it, reads
 * the current user id and builds a single GetQuestionByArticle request. The first page is sent at
 * once through loadFun, and the attach listener reuses that same request object with a bumped page
 * number. Each response is appended to the adapter's list, and haveMore, pageIndex and the local
 * isLoading flag are shared between the response handlers and the listener.
 */
package com.fenralia.app.style.ssp.fragment

import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.newsmodule.R
import com.fenralia.app.newsmodule.fragment.baoliao.TransUtils
import com.fenralia.app.style.dahe.adapter.DaHeNewsDetailQuestionAdapter
import com.fenralia.app.style.dahe.bean.DHNewsQuestionBean
import com.fenralia.app.style.dahe.bean.QuestionNoMore
import com.fenralia.app.style.dahe.bean.buildQuestionRecyclerData
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.GetQuestionByArticle
import com.fenralia.app.user.model.UserInfo
import com.fenralia.app.user.utils.LogUtil
import com.fenralia.app.user.utils.RxUtils

import io.reactivex.functions.Consumer

class AskListFragment: BaseFragment() {
    /**
     * Holds the article id as text and is parsed to Long in initView; Java callers see its setter
     * as setId.
     */
    @set:JvmName("setId")
    var id_2 : String? = null

    /**
     * Copied from hasNextPage of each successful response; while false the attach listener sends
     * no more requests.
     */
    var haveMore = false
    /**
     * Starts at 1 and is raised before each next-page request; the error handler lowers it only
     * while it is above 1, so it never drops below the first page.
     */
    var pageIndex = 1
    override fun getLayoutResID(): Int {
        return R.layout.fragment_ask_list
    }

    override fun initView() {
        loadingView = findViewById(R.id.mLoadingView)
        var adapter = DaHeNewsDetailQuestionAdapter(requireActivity())
        // Captured by both loadFun and the listener. It is only set true for next-page requests,
        // and both the success and the error consumer clear it.
        var isLoading = false
        var reciview = mRootView.findViewById<RecyclerView>(R.id.zhuiwen)
        reciview?.adapter=adapter

        val userInfo = UserInfo.getUserInfo(requireContext())
        try {

            // A null id_2, non-numeric text or missing user info throws before any request is sent
            // or the listener is attached, so the catch below leaves the list empty.
            val id = id_2!!.toLong()
            val userid = userInfo!!.userid
            val requestParam = GetQuestionByArticle(id, userid)
            // Sends the given request, parses the body into DHNewsQuestionBean and applies
            // RxUtils' schedulers before the consumers touch the adapter.
            val loadFun:(GetQuestionByArticle)->Unit={ requestParam1 ->
                val daheImp = DahelifangApi.daheApi
                daheImp.getAskedByArticle(requestParam1)
                    .compose(TransUtils.fastJSonTransform(DHNewsQuestionBean::class.java))
                    .compose(RxUtils.schedulersTransformer()) //compose简化线程
                    .subscribe(Consumer { bean: DHNewsQuestionBean ->
                        if (activity == null || activity!!.isFinishing) return@Consumer
                        LogUtil.logw(TAG, bean.toString())
                        if (adapter.itemCount == 0) {
                            val totalRecords = bean.data.totalRecords
                        }
                        // Rows are appended, never replaced, so page 2 lands below page 1.
                        adapter.dataList.addAll(buildQuestionRecyclerData(bean))

                        //因为可能加载数据，这里需要存起来
                        haveMore = bean.data.hasNextPage
                        // The QuestionNoMore footer is added only after the last page and only if
                        // the article has records; with totalRecords 0 the list stays empty and
                        // the no-content view is shown instead.
                        if (!haveMore && bean.data.totalRecords > 0) {
                            adapter.dataList.add(QuestionNoMore())
                        }
                        adapter.notifyDataSetChanged()
                        closeStateView()
                        // Checked after closeStateView, so the no-content view replaces the
                        // loading view only when nothing at all has been loaded.
                        if (adapter.dataList == null || adapter.dataList.size == 0) showStateView(
                            TYPE_NO_CONTENT,
                            true
                        )
                        isLoading = false
                    }, Consumer { throwable: Throwable? ->
                        if (adapter.dataList == null || adapter.dataList.size == 0) showStateView(
                            TYPE_NO_CONTENT,
                            true
                        )
                        // On failure the rows already shown stay in place; the no-content view
                        // appears only if the list is still empty.
                        LogUtil.logw(TAG, throwable.toString())
                        if (pageIndex > 1) pageIndex--
                        isLoading = false
                    })
            }
            reciview?.addOnChildAttachStateChangeListener(object :
                RecyclerView.OnChildAttachStateChangeListener{
                override fun onChildViewAttachedToWindow(view: View) { //最后一项显示、还有更多且不在加载中时才加载下一页
                    // isLoading keeps a burst of attach events on the last row from sending the
                    // same page twice. If that page fails, pageIndex is stepped back so the next
                    // attempt asks for the same page again.
                    if (reciview.getChildAdapterPosition(view) ==adapter.itemCount - 1 && haveMore && !isLoading)
                    {
                        // Example: with pageIndex 1 this sends page 2; if page 2 fails, pageIndex
                        // returns to 1, and the next attach of the last row requests page 2 again.
                        isLoading = true
                        pageIndex++
                        requestParam.setPageNumber(pageIndex)
                        Log.w("FKK","请求下一页数据")
                        //然后加载数据
                        loadFun(requestParam)
                    }

                }

                // Detaching needs no work; only attach events drive paging.
                override fun onChildViewDetachedFromWindow(view: View) {

                }
            }
            )

            //首先加载数据
            loadFun(requestParam)
        } catch (e: Exception) {
            // The error is only printed; the fragment keeps no retry path.
            e.printStackTrace()
        }

    }

    companion object{
        /**
         * The id is set straight on the field rather than in the arguments bundle.
         */
        fun getInstance(id:String): AskListFragment{
            val instance = AskListFragment()
            instance.id_2=id
            return instance
        }
    }

}
