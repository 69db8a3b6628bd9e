/*
 * Shows leader-message statistics. There are two tabs, each backed by a LeaderDataFragment built
 * with 1 or 2, and a summary block filled from LeaderBoardVM home data. A toolbar "more" action
 * shares with data loaded by loadShareData(3). The share model arrives asynchronously in initData,
 * and until it does the menu click is consumed without sharing.
 */
package com.ralnenor.module_main.activity

import cn.sharesdk.framework.Platform
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityLeaderDataBinding
import com.ralnenor.module_main.fragment.LeaderDataFragment
import com.ralnenor.module_main.model.LeaderShareModel
import com.ralnenor.module_main.utils.share.leaderMessageShare
import com.ralnenor.module_main.vm.LeaderBoardVM

class LeaderDataActivity : BaseActivity<LeaderBoardVM, ActivityLeaderDataBinding>(){

    /**
     * Stays null until the loadShareData callback sets it.
     */
    private var shareModel: LeaderShareModel? = null

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_leader_data)
    }

    override fun initView() {
        super.initView()

        mBinding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId != R.id.action_more) return@setOnMenuItemClickListener false
            // Still returns true when no share data exists yet, so the click counts as handled
            // even though nothing is shared.
            shareModel ?: return@setOnMenuItemClickListener true
            val params = Platform.ShareParams()
            params.title = shareModel?.title
            params.text = shareModel?.describe
            params.setImageUrl(shareModel?.icon)
            params.url = shareModel?.h5_url
            leaderMessageShare(params, true, null, null, "233")
            return@setOnMenuItemClickListener true
        }

        val list = listOf("厅局领导","市县领导")
        // Fragment order must match the titles in list, because the adapter pairs them by
        // position.
        val fragments = listOf(LeaderDataFragment(1), LeaderDataFragment(2))

        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager,fragments,list)

        for (s in list) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(s))
        }
        // Passing false turns off automatic tab refresh when the adapter's data changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
    }

    override fun initData() {
        super.initData()

        mViewModel.loadShareData(3){
            shareModel = it
        }

        mViewModel.getLeaderBoardHomeData{
            // A null result hides the summary; counts are shown only when open equals 1, and any
            // other value hides the block.
            if(it == null) {
                mBinding.clLayout.gone()
                return@getLeaderBoardHomeData
            }
            if (it.open == 1) {
                mBinding.clLayout.visible()
                mBinding.tvMessageNum.text = it.addNum
                mBinding.tvReplyNum.text = it.replyNum
            } else {
                mBinding.clLayout.gone()
            }
        }
    }

    override fun pageTitle() = "留言数据"
}
