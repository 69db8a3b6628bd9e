/*
 * Shows the user's follows in two tabs backed by a ViewPager: followed users first and followed
 * topics second. The titles list and the fragment list are built in the same order, and both are
 * handed to NormalFragmentAdapter.
 */
package com.ralnenor.module_main.activity

import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityMyFollowBinding
import com.ralnenor.module_main.fragment.HotTopicFollowFragment
import com.ralnenor.module_main.fragment.UserFollowFragment
import com.ralnenor.module_main.fragment.TYPE_TOPIC_USER_FOLLOW
import com.ralnenor.module_main.fragment.TYPE_USER_FOLLOW

/**
 * 我的关注
 */
class MyFollowActivity : BaseActivity<EmptyViewModel, ActivityMyFollowBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_follow)
    }

    override fun initView() {
        // Tab index 0 is the user fragment and index 1 is the topic fragment, so the order of the
        // titles must match the order of the fragments.
        val titles = listOf("用户", "话题")
        for (item in titles.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[item]))
        }
        val mFragments: MutableList<Fragment> = mutableListOf()
        mFragments.add(UserFollowFragment(TYPE_USER_FOLLOW))
        mFragments.add(HotTopicFollowFragment(TYPE_TOPIC_USER_FOLLOW))

        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, mFragments, titles)
        // setupWithViewPager rebuilds the tabs from the pager adapter's page titles. Passing false
        // stops the tabs from being rebuilt again when the adapter's data set changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
    }
}
