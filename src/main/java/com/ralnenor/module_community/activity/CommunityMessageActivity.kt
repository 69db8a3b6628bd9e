/*
 * Shows the community message list with pull-to-refresh only. initView sets up LoadSir and the
 * adapter, replaces the empty state's text and image, and calls putReadMessageInfo once. initData
 * and pull-refresh both call tryToRefresh, and each result replaces the adapter's list with the
 * accumulated totalData.
 */
package com.ralnenor.module_community.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ObservableList
import com.ralnenor.lib_base.activity.BaseListActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.loadsir.EmptyCallback
import com.ralnenor.module_community.model.CommunityMessageItem
import com.ralnenor.module_community.vm.CommunityMessageVM
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.CommunityMessageAdapter
import com.ralnenor.module_main.databinding.ActivityMessageSystemListBinding
import com.kingja.loadsir.core.Transport

class CommunityMessageActivity :
    BaseListActivity<CommunityMessageVM, ActivityMessageSystemListBinding, CommunityMessageItem>() {

    private lateinit var mAdapter: CommunityMessageAdapter

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_message_system_list)
    }

    override fun initView() {
        setLoadSir(mBinding.rvSystemList)
        mAdapter = CommunityMessageAdapter()
        mBinding.rvSystemList.adapter = mAdapter
        setRefreshLayout(mBinding.refresh)
        setTitleText("社区消息")
        // The safe call skips the empty-state change without error if mLoadService is null.
        mLoadService?.setCallBack(
            EmptyCallback::class.java,
            object : Transport {
                // Runs against the empty callback's view; a view or child that is not found leaves
                // that part unchanged.
                override fun order(context: Context?, view: View?) {
                    view?.findViewById<TextView>(R.id.text_empty)?.text = "暂无消息"
                    view?.findViewById<ImageView>(R.id.img_empty)
                        ?.setImageDrawable(mContext.getDrawable(R.drawable.base_no_message))
                }
            })
        mViewModel.putReadMessageInfo()
    }

    /**
     * No load-more listener is set here, so only refresh requests reach the view model from this
     * screen.
     */
    override fun initViewObservable() {
        mBinding.refresh.setOnRefreshListener {
            mViewModel.tryToRefresh()
        }
    }

    override fun initData() {
        mViewModel.tryToRefresh()
    }

    override fun onListItemInserted(
        totalData: ObservableList<CommunityMessageItem>,
        nowData: ArrayList<CommunityMessageItem>,
        isRefresh: Boolean
    ) {
        // totalData is used instead of nowData, and isRefresh is ignored, so the adapter always
        // shows the whole accumulated list.
        mAdapter.setNewInstance(totalData)
    }
}
