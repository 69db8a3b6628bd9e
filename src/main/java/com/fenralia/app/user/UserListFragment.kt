/*
 * Shows a paged list of users from DahelifangApi in a MediaUserListAdapter, with pull-to-refresh
 * and load-more. The shared fields page and keyWord drive every request. Refresh and reFresh reset
 * page to 1 (reFresh also sets the keyword), while load-more increments it. getData does nothing
 * until initView has built the adapter, because it writes to mAdapter. Only one request is kept
 * alive: each new one disposes the last, and onDestroyView disposes whatever remains.
 */
package com.fenralia.app.user

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.fastjson.JSON
import com.app.dahelifang.ui.activity.UserHomeActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.reslib.R
import com.fenralia.app.style.dahe.net.DahelifangApi
import com.fenralia.app.style.dahe.requsetbody.UserListBody
import com.fenralia.app.user.utils.RxUtils
import com.fenralia.app.view.XSmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import org.json.JSONArray
import org.json.JSONObject

class UserListFragment : BaseFragment() {
    /**
     * Guards getData, since mAdapter is lateinit and is only assigned in initRecycler.
     */
    var isInit = false
    lateinit var mAdapter: MediaUserListAdapter
    override fun getLayoutResID(): Int {
        return R.layout.fragment_user_list
    }

    var page = 1
     /**
      * When true, tapping a row opens that user's home page. Otherwise the tapped bean is returned
      * to the calling activity as the result.
      */
     var isSearch = false
    var keyWord: String? = null
    private var disposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the keyword saved in onSaveInstanceState, so a recreated fragment searches the
        // same text.
        if (savedInstanceState != null) {
            if (savedInstanceState.getString("keyWord") != null) keyWord =
                savedInstanceState.getString("keyWord")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("keyWord", keyWord)
        super.onSaveInstanceState(outState)
    }

    override fun initView() {
        initRecycler()
        isInit = true
        // First load uses page 1, or the restored keyword if there is one.
        getData()
    }

    private fun initRecycler() {
        val recyclerView: RecyclerView =requireView().findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        mAdapter = MediaUserListAdapter(R.layout.item_media_user_list)
        mAdapter.bindToRecyclerView(requireView().findViewById(R.id.recyclerView))
        val emptyView: View = LayoutInflater.from(activity).inflate(R.layout.empty_new, null)
        mAdapter.setEmptyView(emptyView)
        mAdapter.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, i ->
            val bean: MediaUserBean = adapter.getItem(i) as MediaUserBean
            if (isSearch){
                UserHomeActivity.Start.startActivity(requireActivity(),bean.id)
            }else{
                val intent = Intent()
                intent.putExtra("mediaUserBean", bean)
                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            }
        }

        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                page = 1
                getData()
            }
        })
        requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // The page is raised before the request. The error handler lowers it again on
                // failure.
                page++
                getData()
            }
        })
    }

    fun reFresh(s: String) {
        page = 1
        keyWord = s
        getData()
    }
    private fun getData() {

        if (!isInit)
            return

        val params = UserListBody()
        // An empty or null keyword is stored as "" in both the fragment and the adapter, so rows
        // are bound without highlighting.
        if (!TextUtils.isEmpty(keyWord)) {
            params.searchName = keyWord
            mAdapter.keyWord = keyWord
        } else {
            mAdapter.keyWord = ""
            keyWord=""
        }
        params.pageNumber = page
        params.pageSize = 20


        // Disposing the earlier request stops a slow reply for old text or an old page from
        // overwriting newer results.
        disposable?.dispose()
        disposable = DahelifangApi.daheApi.getUserList(params)
            .compose(RxUtils.schedulersTransformer())
            .subscribe(
                Consumer<JSONObject> { jsonObject -> //关闭刷新缓存
                    closeStateView()
                    // Both indicators are closed whichever gesture started the request, since each
                    // getData serves refresh, load-more and search alike.
                    requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                    requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()

                    Log.w("data", jsonObject.toString())
                    //不为空展示数据
                    val dataObject = jsonObject.optJSONObject("data")
                    if (dataObject != null) {
                        val data = dataObject.optJSONArray("list")
                        if (data != null) {
                            setdata(data)
                        }
                    }
                    //为空展示空布局
                    if (jsonObject.optInt("state") === 200 && jsonObject.optJSONObject("data") == null && page == 1) {
                        mAdapter.setNewData(ArrayList())
                    }
                },
                Consumer<Throwable> {
                    closeStateView()
                    requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishRefresh()
                    requireView().findViewById<XSmartRefreshLayout>(R.id.refresh).finishLoadMore()
                    // Rolls back the increment made by load-more, so the next attempt asks for the
                    // same page again. For example, a failed page 3 leaves page at 2.
                    if (page > 1) page--
                    Log.w("data", it.toString())
                }
            )

    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }

    private fun setdata(data: JSONArray) {
        val list =
            JSON.parseArray(
                data.toString(),
                MediaUserBean::class.java
            ) as ArrayList<MediaUserBean>
        // Page 1 replaces the list, for refresh and new searches. Later pages are appended.
        if (page == 1) {
            mAdapter.setNewData(list)
        } else {
            mAdapter.addData(list)
        }
    }


}
