/*
 * Shows a paged list of like and favourite messages from MessageLikeViewModel, following the same
 * order as the comment list: initView sets up the adapter and refresh layout, initViewObservable
 * connects refresh, load-more and row clicks, and initData asks for the first page. Rows are
 * display-only apart from two taps, which open the sender's page or the related content.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MessageLikeListAdapter
import com.ralnenor.module_main.databinding.ActivityMessageLikeListBinding
import com.ralnenor.module_main.model.MessageLikeModel
import com.ralnenor.module_main.utils.startDetailActivityAddLeaderMessage
import com.ralnenor.module_main.vm.MessageLikeViewModel

class MessageLikeListActivity :
    BaseListActivity<MessageLikeViewModel, ActivityMessageLikeListBinding, MessageLikeModel>() {
    lateinit var mAdapter: MessageLikeListAdapter
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_like_list)
    }

    override fun initView() {
        setLoadSir(mBinding!!.rvLikeList)
        mAdapter = MessageLikeListAdapter()
        mBinding!!.rvLikeList.adapter = mAdapter
        setRefreshLayout(mBinding!!.refresh)
        setTitleText("赞和收藏")
    }

    override fun initViewObservable() {
        mBinding!!.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh()
        }
        mBinding!!.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage()
        }
        // Only the avatar and the content area react to taps, and other child views do nothing.
        mAdapter.setOnItemChildClickListener { adapter, view, position -> 
                val model = mAdapter.data[position]
            if (view.id == R.id.img_header) {
                // No navigation happens when the sender id is null.
                model.n_from_u_id?.let { startPersonalPageActivity(it) }
            } else if (view.id == R.id.ll_content_bg) {
                startDetailActivityAddLeaderMessage(model.n_content?.new?.n_type, model.n_content?.new?.n_id, model.n_content?.new?.n_first_channel ?: 0)
            }
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<MessageLikeModel>,
        nowData: ArrayList<MessageLikeModel>,
        isRefresh: Boolean
    ) {
        // The adapter always gets the whole accumulated list, whichever way the page was loaded.
        mAdapter.setNewInstance(totalData)
    }
}
