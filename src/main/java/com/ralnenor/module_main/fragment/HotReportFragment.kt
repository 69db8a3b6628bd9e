/*
 * Shows a paged list of hot report items for one classifyId, filled through BaseListFragment's
 * refresh and load-more hooks. The fragment and its MessageReportNewsAdapter share one mutable
 * list. initView hands that list to the adapter, and onListItemInserted either swaps in a new list
 * or appends to the current one, then tells the adapter which rows changed. Pull-to-refresh,
 * load-more and the first lazy load all ask HotReportListVM for data with the current classifyId.
 * A row click first logs a click event built from the item's type fields, then hands the item to
 * handleHotReportClick.
 */
package com.ralnenor.module_main.fragment

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableList

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.getDp
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MessageReportNewsAdapter
import com.ralnenor.module_main.databinding.FragmentHotReportBinding
import com.ralnenor.module_main.model.HotReportModel
import com.ralnenor.module_main.utils.dingNewLog
import com.ralnenor.module_main.utils.getBuryingPointModel
import com.ralnenor.module_main.utils.getCurrentSort
import com.ralnenor.module_main.utils.handleHotReportClick
import com.ralnenor.module_main.utils.parseManuscriptBuryingBizId
import com.ralnenor.module_main.vm.HotReportListVM
import com.lxj.androidktx.core.dividerInset

class HotReportFragment(
    private var classifyId: Int = 0,
    ) : BaseListFragment<HotReportListVM, FragmentHotReportBinding, HotReportModel>() {

    /**
     * This is the same list instance the adapter displays, so appends made in onListItemInserted
     * only reach the screen because the adapter holds this reference.
     */
    private var data: MutableList<HotReportModel> = mutableListOf()
    private var mAdapter: MessageReportNewsAdapter = MessageReportNewsAdapter()

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("classifyId", classifyId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        if (null != savedInstanceState) {
            // classifyId is restored before super.onCreate so it is already in place when the base
            // class's onCreate runs; the current value is the fallback.
            classifyId = savedInstanceState.getInt("classifyId", classifyId)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getDataBindingConfig(): DataBindingConfig =
        DataBindingConfig(R.layout.fragment_hot_report)

    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.rv)
        setShimmerRecyclerView(mBinding.rv)
        mAdapter.setNewInstance(data)
        mBinding.rv.dividerInset(inset = getDp(16))
        mBinding.rv.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.refresh
            .setOnRefreshListener { mViewModel.tryToRefresh(classifyId) }
            .setOnLoadMoreListener { mViewModel.tryToNextPage(classifyId) }

        mAdapter.setOnItemClickListener { _, _, position ->
            val model = mAdapter.data[position]
            requireContext().getBuryingPointModel()
                ?.clickHotNews
                ?.apply {
                    bizId = model.use_id?.toString() ?: ""
                    // For example, type "1" with use_id_type "4" gives "64", type "5" gives "63",
                    // and any other type, including null, gives an empty string.
                    pBizId = when (model.type) {
                        "1" -> {
                            if (model.use_id_type == "4") {
                                "64"
                            } else {
                                // A use_id_type that is null or not a number maps to 0.
                                parseManuscriptBuryingBizId(model.use_id_type?.toIntOrNull() ?: 0)
                            }
                        }
                        "4" -> "64"
                        "5" -> "63"
                        else -> ""
                    }
                    typeId = getCurrentSort()
                }
                .dingNewLog()
            // This runs after the log call, so the click is recorded before the item is handled.
            requireActivity().handleHotReportClick(model)
        }
    }

    override fun lazyLoadData() {
        mViewModel.tryToRefresh(classifyId)
    }

    override fun onListItemInserted(
        totalData: ObservableList<HotReportModel>,
        nowData: ArrayList<HotReportModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // A refresh builds a new list and passes it to the adapter, so that later appends go
            // to the list the adapter now shows.
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // Appended rows start at the old size: with 20 items and a page of 10, rows 20 to 29
            // are reported as inserted.
            val startPosition = data.size
            data.addAll(nowData)
            mAdapter.notifyItemRangeInserted(startPosition, nowData.size)
        }
    }
}
