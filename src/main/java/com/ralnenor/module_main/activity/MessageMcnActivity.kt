/*
 * Shows a paged list of certification notices, where each row can be agreed to or refused. The
 * view model's refresh and next-page loads arrive in onListItemInserted, which copies them into
 * this activity's own list. The adapter reads that same list. Refresh and load-more are triggered
 * from the pull layout, and the first load starts in initData. The adapter's second callback opens
 * the identification screen.
 */
package com.ralnenor.module_main.activity

import androidx.databinding.ObservableList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.MessageMcnAdapter
import com.ralnenor.module_main.databinding.ActivityMessageMcnBinding
import com.ralnenor.module_main.model.MessageMcnModel
import com.ralnenor.module_main.vm.MessageMcnVM

class MessageMcnActivity : BaseListActivity<MessageMcnVM, ActivityMessageMcnBinding, MessageMcnModel>() {

    override fun pageTitle(): String {
        return "认证通知"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_mcn)
    }

    /**
     * Backs the adapter directly. It is changed only by onListItemInserted and the agree/refuse
     * callback, and each change must be followed by an adapter notify call.
     */
    private val data = ArrayList<MessageMcnModel>()

    override fun initView() {
        super.initView()

        setLoadSir(mBinding.rvList)
        setRefreshLayout(mBinding.refresh)
        mBinding.rvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter holds this same list, so edits here must be followed by a notify call; on
        // agree or refuse, the row with that news_id (found again, as a refresh may have moved
        // it) gets status 2 or 3 and is redrawn, and a failed request leaves the row as it was.
        mBinding.rvList.adapter = MessageMcnAdapter(data, { agree, pos ->
            val newsId = data[pos].news_id ?: 0
            // The request sends 1 for agree and 2 for refuse, while the row's status is set to 2
            // or 3 afterwards.
            mViewModel.dealInviteInfo(newsId, if (agree) 1 else 2, {
                val index = data.indexOfFirst { (it.news_id ?: 0) == newsId }
                if (index >= 0) {
                    data[index].status = if (agree) 2 else 3
                    mBinding.rvList.adapter?.notifyItemChanged(index)
                }
            }, {
            }
            )
        }, {
            goDDIdentificationActivity()
        })

    }

    override fun initViewObservable() {
        super.initViewObservable()
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh()
        }
        mBinding.refresh.setOnLoadMoreListener {
            mViewModel.tryToNextPage()
        }
    }

    override fun initData() {
        super.initData()
        mViewModel.tryToRefresh()
    }


    override fun onListItemInserted(
        totalData: ObservableList<MessageMcnModel>,
        nowData: ArrayList<MessageMcnModel>,
        isRefresh: Boolean
    ) {
        // A refresh replaces every row and redraws the whole list.
        if (isRefresh) {
            data.clear()
            data.addAll(nowData)
            mBinding.rvList.adapter?.notifyDataSetChanged()
        } else {
            // The start index is taken before appending, so the range covers only the new rows.
            // For example, with 20 rows and 10 new ones the call is notifyItemRangeInserted(20,
            // 10).
            val insert = data.size
            data.addAll(nowData)
            mBinding.rvList.adapter?.notifyItemRangeInserted(insert, nowData.size)
        }
    }
}
