/*
 * Shows three rights pages as tabs over a ViewPager and opens on the index passed by
 * openLegalDetail. initParams reads that index. initView then builds the tabs and pager once at
 * once, and again inside the getRewardAuth callback after it stores the result in legalModel. A
 * tab listener swaps an inflated title view onto the selected tab and removes it when that tab is
 * left.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityCreativeLegalRightDetailBinding
import com.ralnenor.module_main.fragment.ArticleAppreciationFragment
import com.ralnenor.module_main.fragment.OriginalWorksFragment
import com.ralnenor.module_main.fragment.VideoAppreciationFragment
import com.ralnenor.module_main.model.CreationRightModel
import com.ralnenor.module_main.vm.LegalRightVM
import com.google.android.material.tabs.TabLayout

//创作版权-细则
class CreativeLegalRightDetailActivity : BaseActivity<LegalRightVM, ActivityCreativeLegalRightDetailBinding>() {

    /**
     * Index order must match fragments and the indices sent by the menu page.
     */
    private val titles = listOf("作品原创", "图文赞赏", "视频赞赏")
    var fragments = listOf<Fragment>(
        OriginalWorksFragment(),
        ArticleAppreciationFragment(),
        VideoAppreciationFragment()
    )
    private var position: Int = 0
    var legalModel: CreationRightModel? = null

    override fun initParams() {
        // A missing extra falls back to 0, the first tab.
        position = intent.getIntExtra("position", 0)
    }

    override fun getDataBindingConfig() =
        DataBindingConfig(R.layout.activity_creative_legal_right_detail)

    override fun initView() {
        initTabData()
        mViewModel.getRewardAuth {
            legalModel = it
            // New fragment instances are made after legalModel is set, and the pager is rebuilt
            // with them.
            fragments = listOf(
                OriginalWorksFragment(),
                ArticleAppreciationFragment(),
                VideoAppreciationFragment()
            )
            initTabData()
        }
    }

    private fun initTabData() {
        for (i in titles.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[i]))
        }
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // setupWithViewPager rebuilds the tabs from the adapter's titles. Passing false means it
        // won't refresh on later adapter changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.tabLayout.addOnTabSelectedListener(onTabSelect)
        // Set after the adapter exists. ViewPager clamps an index out of range, so 5 lands on tab
        // 2.
        mBinding.viewPager.currentItem = position
    }

    private val onTabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Passing false for attach gives the view layout params from tabLayout without adding
            // it there, since the tab takes ownership.
            val textView = LayoutInflater.from(this@CreativeLegalRightDetailActivity)
                .inflate(
                    R.layout.item_tab_legal_right_title,
                    mBinding.tabLayout,
                    false
                ) as TextView
            textView.text = titles[mBinding.tabLayout.selectedTabPosition]
            tab?.customView = textView
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Clearing the custom view brings back the tab's default text.
            tab?.customView = null
        }
    }

    override fun pageTitle()="创作权益"
}

/**
 * Calling it without an argument opens the first tab.
 */
fun Activity.openLegalDetail(position: Int? = 0) {
    val intent = Intent(this, CreativeLegalRightDetailActivity::class.java).apply {
        putExtra("position", position)
    }
    startActivity(intent)
}
