/*
 * Hosts two child pages in a view pager, a news feed and a leader-message list, both given the
 * same tab. The tab strip is tied to the pager and hidden whenever the user is logged out.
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

class MineLikeCollectionFragment(private val tab: Int = 2) :
    BaseFragment<EmptyViewModel, FragmentMinePulishBinding>() {

    /**
     * Order must match the titles list, so page 0 is the news feed and page 1 is the messages.
     */
    private val fragments = listOf(
        MineLikeFeedFragment(tab),
        MineLeaderMessageFragment(tab)
    )

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_mine_pulish)
    }

    override fun initView(view: View) {
        super.initView(view)
        val title = arrayListOf("资讯", "留言")
        for (index in title.indices) mBinding.tabLayout.addTab(
            mBinding.tabLayout.newTab().setText(title[index])
        )
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(
                childFragmentManager,
                fragments,
                title
            )
        // Lets tab taps and pager swipes drive each other; false stops the strip from rebuilding
        // itself when the adapter's data changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, so logging in or out elsewhere updates the tabs on return.
        if (!isLogin()) {
            mBinding.tabLayout.gone()
        } else {
            mBinding.tabLayout.visible()
        }
    }
}
