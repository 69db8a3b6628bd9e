/*
 * Shows total and appreciation income as two pages of a ViewPager linked to a TabLayout. The
 * "position" extra, stored by initParams, picks the start page when initView runs initTabData. The
 * onTabSelect listener puts an inflated title view on the selected tab and removes it from the tab
 * being left.
 */
package com.ralnenor.module_main.activity

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityWithdrawalOfIncomBinding
import com.ralnenor.module_main.fragment.AppreciativeIncomeFragment
import com.ralnenor.module_main.fragment.TotalIncomeFragment
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import me.shouheng.utils.ktx.onDebouncedClick

class WithdrawalOfIncomeActivity : BaseActivity<EmptyViewModel, ActivityWithdrawalOfIncomBinding>() {
    private var position = 0
    private val titles = listOf("整体收益", "赞赏收益")
    val fragments = listOf<Fragment>(TotalIncomeFragment(), AppreciativeIncomeFragment())

    override fun initParams() {
        super.initParams()
        position = intent.getIntExtra("position", 0)
    }

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_withdrawal_of_incom)

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarView(mBinding.viewStatus).init()
        initTabData()
    }

    override fun initViewObservable() {
        mBinding.ivBack.onDebouncedClick {
            finish()
        }
    }

    private fun initTabData() {
        // Clearing the tabs and the listener first keeps a repeated call from stacking duplicate
        // tabs or listeners.
        mBinding.tabLayout.removeAllTabs()
        mBinding.tabLayout.removeOnTabSelectedListener(onTabSelect)
        for (index in titles.indices) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[index]))
        }
        mBinding.viewPager.adapter = NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // setupWithViewPager rebuilds the tabs from the pager adapter, and false means they are
        // not refreshed when the adapter's data changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.tabLayout.addOnTabSelectedListener(onTabSelect)
        // If this tab is already selected, the call reaches onTabReselected instead of
        // onTabSelected, which is why that callback also adds the title view when none is set.
        mBinding.tabLayout.selectTab(mBinding.tabLayout.getTabAt(position))
        mBinding.viewPager.currentItem = position
    }

    /**
     * tabLayout监听
     */
    private val onTabSelect = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
            if (tab?.customView == null) onTabSelected(tab)
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Dropping the custom view lets the tab fall back to its plain text title.
            tab?.customView = null
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val textView = LayoutInflater.from(this@WithdrawalOfIncomeActivity)
                .inflate(R.layout.item_tab_create_title, mBinding.tabLayout, false) as TextView
            // The text comes from the layout's selected position, not from tab, so it relies on
            // titles matching the tab order.
            textView.text = titles[mBinding.tabLayout.selectedTabPosition]
            tab?.customView = textView
        }
    }

}

/**
 * Starts the screen on the given page; leaving out position opens the first page.
 */
fun Activity.openCashOutActivity(position :Int = 0) {
    val intent = Intent(this, WithdrawalOfIncomeActivity::class.java)
    intent.putExtra("position",position)
    startActivity(intent)
}
