/*
 * Shows the four post lists in a view pager with a tab strip above it. Each page is a
 * MinePublishFeedFragment for one type, in the same order as the tab titles. The tab strip is
 * hidden on resume while the user is logged out and shown while logged in.
 */
package com.ralnenor.module_main.fragment

import android.view.View
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.ext.gone
import com.ralnenor.lib_base.ext.visible
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentMinePulishBinding
import com.ralnenor.module_main.manager.isLogin

class MinePublishFragment : BaseFragment<EmptyViewModel, FragmentMinePulishBinding>() {
    /**
     * Built once per instance. The order must match tabNames, because the adapter pairs fragments
     * and titles by index.
     */
    private val fragments = listOf(
        MinePublishFeedFragment(TYPE_PUBLISHED),
        MinePublishFeedFragment(TYPE_VERIFYING),
        MinePublishFeedFragment(TYPE_VERIFY_FAILED),
        MinePublishFeedFragment(TYPE_PRIVATE)
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_mine_pulish)
    }

    override fun initView(view: View) {
        super.initView(view)
        val tabNames = arrayListOf(
            "已发布",
            "审核中",
            "未通过",
            "仅我可见"
        )
        for (index in tabNames.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(tabNames[index]))
        }

        mBinding.viewPager.adapter =
            NormalFragmentAdapter(childFragmentManager, fragments, tabNames)

        // false means the tabs are not rebuilt when the adapter's data set changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so tabs hidden while logged out reappear after the user logs in
        // and comes back.
        if(!isLogin()) {
            mBinding.tabLayout.gone()
        } else {
            mBinding.tabLayout.visible()
        }
    }
}
