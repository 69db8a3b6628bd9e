/*
 * Shows a paged, refreshable list of activity entries for the key passed to setData, and opens a
 * tapped entry as a web page. Requests go through ActivitySquareEndVM. Each page comes back
 * through onListItemInserted, which either replaces the local list or appends to it. Refresh,
 * load-more and the first load all send the same key, so setData must be called before any of them
 * run.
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
import com.ralnenor.module_main.vm.ActivitySquareEndVM
import java.util.ArrayList

class ActivityEndFragment : BaseListFragment<ActivitySquareEndVM, FragmentActivityJoinBinding, ActivitySquareModel>() {

    private var key: String = ""
    private var data: MutableList<ActivitySquareModel> = arrayListOf()
    private var mAdapter: ActivitySquareAdapter = ActivitySquareAdapter()

    /**
     * Stores the key that every later request from this fragment sends.
     */
    fun setData(key: String) {
        this.key = key
    }

    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.rv)
        // Binds the adapter to the empty list before any page arrives.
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
            // The entry's name and activityLink are passed to startWebActivity.
            requireActivity().startWebActivity(model.name, model.activityLink)
        }
    }

    override fun lazyLoadData() {
        mViewModel.tryToRefresh(key)
    }

    override fun onListItemInserted(
        totalData: ObservableList<ActivitySquareModel>,
        nowData: ArrayList<ActivitySquareModel>,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            // On a refresh, a copy of the new page replaces the list and the adapter is rebound to
            // it.
            data = nowData.toMutableList()
            mAdapter.setNewInstance(data)
        } else {
            // Example: with 20 rows shown and 10 new ones, rows 20 to 29 are reported as inserted,
            // and the existing rows are left as they are.
            val position = data.size
            this.data.addAll(nowData)
            mAdapter.notifyItemRangeInserted(position, nowData.size)
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_activity_join)
    }
}
