/*
 * Builds a tabbed screen whose titles and pages come from ProduceCenterViewModel, with the
 * selected tab's text shown bold. initParams reads the showTab extra. initView passes whether it
 * equals "myPost" to getProduceFragment and, in that case, selects the second tab at the end. It
 * also creates a CommunityShareUtil bound to the parent view. The order in initView matters: add
 * tabs, set the pager adapter, link the layout, add the listener, bold tab 0, then select tab 1 if
 * needed.
 */
package com.ralnenor.module_community.activity

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.module_community.util.CommunityShareUtil
import com.ralnenor.module_community.vm.ProduceCenterViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityMyProduceBinding
import com.google.android.material.tabs.TabLayout

class MyProduceActivity : BaseActivity<ProduceCenterViewModel, ActivityMyProduceBinding>() {

    companion object {
        /**
         * Compared with the SHOW_TAB extra; only this exact value changes both the fragments built
         * and the starting tab.
         */
        const val MY_POST = "myPost"
        const val SHOW_TAB = "showTab"
    }

    private var showTab: String? = null
    private lateinit var shareUtil: CommunityShareUtil

    override fun initParams() {
        super.initParams()
        showTab = intent.getStringExtra(SHOW_TAB)
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_my_produce)
    }

    override fun initView() {
        shareUtil = CommunityShareUtil(this, mBinding.parent, true, false, false)
        mBinding.ivBack.setOnClickListener { finish() }
        // Adds one tab per view-model title, in title order.
        for (i in mViewModel.titles.indices) {
            mBinding.tabLayout.addTab(
                mBinding.tabLayout.newTab().setText(mViewModel.titles[i])
            )
        }
        mBinding.viewPager.apply {
            adapter = SearchFragmentAdapter(
                supportFragmentManager,
                mViewModel.getProduceFragment(MY_POST == showTab),
                mViewModel.titles
            )
            // Keeps up to four pages on each side of the current page alive, so they are not
            // recreated when the user swipes between them.
            offscreenPageLimit = 4
        }
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each tab's text is replaced by a SpannableString spanning the trimmed text, with
            // bold for the selected tab and normal for the unselected one.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.text == null) return
                val textString = tab.text.toString().trim() //设置字体为加粗
                val spannableString = SpannableString(textString)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    textString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab.text = spannableString
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab?.text == null) return
                var textString = tab.text.toString().trim() //设置字体为常规
                val spannableString = SpannableString(textString)
                spannableString.setSpan(
                    StyleSpan(Typeface.NORMAL),
                    0,
                    textString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab.text = spannableString
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Tab 0 is bolded before the optional selection below, so selecting tab 1 fires
        // onTabUnselected for tab 0 and leaves only tab 1 bold. In the reverse order, both tabs
        // would end up bold.
        modifyTabWidth()
        if (MY_POST == showTab) {
            // When fewer than two tabs exist, getTabAt(1) is null and no tab is selected.
            mBinding.tabLayout.getTabAt(1)?.select()
        }
    }

    /**
     * Bolds only the tab at index 0; every other index is left unchanged.
     */
    private fun modifyTabWidth() {
        val size = mViewModel.titles.size
        for (i in 0 until size) {
            val tab = mBinding.tabLayout.getTabAt(i)
            if (i == 0) { //第一个是加粗的
                var textString = tab?.text.toString().trim() //设置字体为加粗
                val spannableString = SpannableString(textString)
                spannableString.setSpan(
                    StyleSpan(Typeface.BOLD),
                    0,
                    textString.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tab?.text = spannableString
            }
        }
    }
}
