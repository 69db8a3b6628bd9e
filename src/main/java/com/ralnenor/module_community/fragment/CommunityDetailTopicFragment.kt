/*
 * Reuses the shared community search layout to request topic search data. The request is made from
 * initData, which ignores the type argument, and resultTopicEvent is observed for as long as the
 * fragment's lifecycle is active. It builds on the same list base class as the other community
 * lists.
 */
package com.ralnenor.module_community.fragment

import androidx.lifecycle.Observer
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_community.model.BaseCommunityModel
import com.ralnenor.module_community.model.CommunityPageModel
import com.ralnenor.module_community.vm.SearchTopicViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.databinding.FragmentCommunitySearchCommonBinding

/**
 * 社区搜索话题
 */
class CommunityDetailTopicFragment :
    BaseCommunityListFragment<SearchTopicViewModel, FragmentCommunitySearchCommonBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_community_search_common)
    }

    override fun initData(type: Int) {
        // The same request is made for every type value passed in.
        mViewModel.requestSearchTopicData()
    }

    override fun initViewObservable() {
        mViewModel.resultTopicEvent.observe(this, object : Observer<CommunityPageModel> {
            override fun onChanged(it: CommunityPageModel) {
            }
        })
    }

    private fun updateData(it: MutableList<BaseCommunityModel>) {
        if (pageNo == 0) {
            mAdapter.setNewInstance(it)
        } else {
            mAdapter.addData(it)
        }
        pageNo++
        val refresh = mBinding.refresh
        if (refresh.isRefreshing) {
            mBinding.refresh.finishRefresh()
        } else {
            if (it.isNullOrEmpty())
                mBinding.refresh.finishLoadMoreWithNoMoreData()
            else
                mBinding.refresh.finishLoadMore()
        }
    }

}
