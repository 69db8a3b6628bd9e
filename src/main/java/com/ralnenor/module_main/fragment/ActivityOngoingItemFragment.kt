/*
 * Shows a paged list of ongoing activities for one category key, and opens a tapped entry as a web
 * page. ActivityOngoingFragment creates one of these per category and sets the key through setData
 * before the page is attached. Pages arrive through onListItemInserted, which replaces the local
 * list on a refresh and appends to it otherwise. Here the adapter is set to show its join display.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseListFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.activity.startWebActivity
import com.ralnenor.module_main.adapter.ActivitySquareAdapter
import com.ralnenor.module_main.databinding.FragmentActivityJoinBinding
import com.ralnenor.module_main.model.ActivitySquareModel
import com.ralnenor.module_main.vm.ActivitySquareOngoingItemVM
import java.util.ArrayList

class ActivityOngoingItemFragment : BaseListFragment<ActivitySquareOngoingItemVM, FragmentActivityJoinBinding, ActivitySquareModel>() {

    private var key: String = ""
    private var data: MutableList<ActivitySquareModel> = arrayListOf()
    private var mAdapter: ActivitySquareAdapter = ActivitySquareAdapter()

    /**
     * The parent calls this right after creating the fragment, so the key is in place before
     * loading.
     */
    fun setData(key: String) {
        this.key = key
    }

    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.rv)
        // Set before the list is bound, so every row is drawn with the join display.
        mAdapter.needShowJoin = true
        mAdapter.setNewInstance(data)
        mBinding.rv.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
    }

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.refresh.setOnRefreshListener { mViewModel.tryToRefresh(key) }
        mBinding.refresh.setOnLoadMoreListener { mViewModel.tryToNextPage(key) }
        mAdapter.setOnItemClickListener { _, _, i ->
            val model = mAdapter.data[i]
            requireActivity().startWebActivity(model.name, model.activityLink)
        }
    }

    /**
     * The first load sends this fragment's category key.
     */
    override fun lazyLoadData() {
        mViewModel.tryToRefresh(key)
    }

    override fun onListItemInserted(
        totalData: ObservableList<ActivitySquareModel>,
        nowData: ArrayList<ActivitySquareModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // A refresh replaces the list with a copy of the new page and rebinds the adapter to
            // it.
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // Example: with 8 rows and 4 new ones, rows 8 to 11 are reported as inserted.
            val position = data.size
            this.data.addAll(nowData)
            mAdapter.notifyItemRangeInserted(position, nowData.size)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_activity_join)
    }
}
