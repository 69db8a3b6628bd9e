/*
 * Shows the search results for one tab and query as a list with pull-to-refresh and load-more.
 * Both gestures, and the first lazy load, go through getData to the SearchFeedVM refresh or
 * next-page call with the same tab and wd. The base class then hands each received page to
 * onListItemInserted, which copies it into the local list and notifies the adapter. Item clicks
 * read from that same list, log a click event and open the detail screen for the chosen item.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.ResultVideoAdapter
import com.ralnenor.module_main.databinding.FragmentResultVideoBinding
import com.ralnenor.module_main.model.HomeNewsBean
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.utils.parseManuscriptBuryingItemId
import com.ralnenor.module_main.utils.startDetailActivity
import com.ralnenor.module_main.vm.SearchFeedVM
import com.lxj.androidktx.core.divider

class ResultVideoFragment(
    private var tab: Int = 1,
    private var wd: String = "",
) : BaseListFragment<SearchFeedVM, FragmentResultVideoBinding, HomeNewsBean>() {

    /**
     * The list given to the adapter; it is filled only in onListItemInserted, and item clicks
     * index into it by position.
     */
    private val list = arrayListOf<HomeNewsBean>()
    private val adapter = ResultVideoAdapter(list)

    /**
     * The system recreates the fragment without constructor arguments, so tab and wd are saved
     * here and restored in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", tab)
        outState.putString("wd", wd)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            // The stored value is read with the current field as fallback, so a missing key keeps
            // the constructor value.
            tab = it.getInt("tab", tab)
            wd = it.getString("wd", wd)
        }
        // The fields are restored before super.onCreate runs, so anything started from it sees the
        // saved tab and query.
        super.onCreate(savedInstanceState)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_result_video)
    }

    override fun initView(view: View) {
        setLoadSir(mBinding.rv)
        setShimmerRecyclerView(mBinding.rv)
        // Replaces the empty-state view's text and image with a no-results message whenever a
        // search returns nothing.
        mLoadService?.setCallBack(EmptyCallback::class.java) { context, view ->
            view?.findViewById<TextView>(R.id.text_empty)?.text = "无搜索结果"
            view?.findViewById<ImageView>(R.id.img_empty)?.setImageDrawable(
                requireActivity().getDrawable(R.drawable.base_empty)
            )
        }
        mBinding.rv.layoutManager = LinearLayoutManager(requireContext())
        //添加分割线
        mBinding.rv.divider()
        // The click event is filled and logged only when a burying-point model is available; the
        // detail screen opens either way.
        adapter.onItemClick = {
            val bean = list[it]
            val clickSearchDetail = requireContext().getBuryingPointModel()?.clickSearchDetail
            clickSearchDetail?.pBizId = parseManuscriptBuryingBizId(bean)
            clickSearchDetail?.bizId = parseManuscriptBuryingItemId(bean)
            dingNewLog(clickSearchDetail)
            requireActivity().startDetailActivity(bean.n_type, bean.n_id, bean.n_first_channel)
        }
        mBinding.rv.adapter = adapter
        //下拉刷新
        setRefreshLayout(mBinding.refresh)
        //刷新
        mBinding.refresh.setOnRefreshListener {
            getData(true)
        }
        //加载更多
        mBinding.refresh.setOnLoadMoreListener { getData(false) }
    }

    override fun lazyLoadData() {
        getData(true)
    }

    fun getData(refresh: Boolean) {
        // Both paths pass the current tab and query, so refresh and paging always use the same
        // search.
        if (refresh) mViewModel.tryToRefresh(tab, wd) else mViewModel.tryToNextPage(tab, wd)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HomeNewsBean>,
        nowData: ArrayList<HomeNewsBean>,
        isRefresh: Boolean,
    ) {
        // A refresh replaces the whole list and redraws everything, so results from an earlier
        // query are dropped.
        if (isRefresh) {
            list.clear()
            list.addAll(nowData)
            adapter.notifyDataSetChanged()
        } else {
            // The old size is the insert position: with 20 items shown and 10 arriving, rows 20 to
            // 29 are inserted.
            val first = list.size
            list.addAll(nowData)
            adapter.notifyItemRangeInserted(first, nowData.size)
        }
    }


}
