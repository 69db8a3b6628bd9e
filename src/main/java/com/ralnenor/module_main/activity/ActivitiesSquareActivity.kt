/*
 * Hosts a three-tab pager of activity lists. initView fills the parallel titles and fragments
 * lists in matching order, adds one tab per title, gives both lists to a NormalFragmentAdapter on
 * the view pager and links the tab layout to it. initViewObservable wires two debounced clicks:
 * one opens a popup through ShowWindowUtil and one starts the search screen. A tab listener puts a
 * freshly inflated TextView on whichever tab becomes selected and removes it from the tab that
 * loses selection.
 */
package com.ralnenor.module_main.activity

import android.view.LayoutInflater
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.activity.BaseActivity
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_community.Constant
import com.ralnenor.module_community.util.ShowWindowUtil
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.ActivityActivitiesSquareBinding
import com.ralnenor.module_main.fragment.ActivityEndFragment
import com.ralnenor.module_main.fragment.ActivityJoinFragment
import com.ralnenor.module_main.fragment.ActivityOngoingFragment
import com.google.android.material.tabs.TabLayout
import me.shouheng.utils.ktx.onDebouncedClick
import me.shouheng.utils.ktx.start

class ActivitiesSquareActivity : BaseActivity<EmptyViewModel, ActivityActivitiesSquareBinding>() {

    /**
     * Index i of fragments pairs with index i of titles; both lists are filled only in initView
     * and must stay the same length and order.
     */
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_activities_square)
    }

    override fun initViewObservable() {
        mBinding.goCommunityActivity.onDebouncedClick {
            ShowWindowUtil.show(
                this,
                Constant.ShowFragment.SQUARE_ACTIVITY_MORE_FRAGMENT
            )
        }
        mBinding.tvSearch.onDebouncedClick {
            start(ActivitiesSquareSearchActivity::class.java)
        }
    }

    override fun initView() {
        titles.add("进行中")
        titles.add("我参与的")
        titles.add("已结束")
        fragments.add(ActivityOngoingFragment())
        fragments.add(ActivityJoinFragment())
        fragments.add(ActivityEndFragment())
        // One tab per title, so three tabs here.
        repeat(titles.size) {
            mBinding.tabLayout.addTab(mBinding.tabLayout.newTab().setText(titles[it]))
        }
        mBinding.viewPager.adapter =
            NormalFragmentAdapter(supportFragmentManager, fragments, titles)
        // Passing false means the tabs are not rebuilt automatically if the adapter's data set
        // changes later.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)

        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.viewPager.currentItem = 0
        mBinding.viewPager.offscreenPageLimit = 3

        mBinding.tabLayout.addOnTabSelectedListener(onTabSelect)
    }

    override fun pageTitle(): String {
        return "活动广场"
    }

    // Selected tab gets a custom title view; unselected tabs fall back to the default one
    private val onTabSelect = object : TabLayout.OnTabSelectedListener {
        // The label is looked up by the layout's selected position, not from tab itself, so titles
        // must match tab order; selecting the third tab shows titles[2].
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // attachToRoot is false so the TextView is not added to the tab layout directly, only
            // set as the tab's custom view below.
            val view = LayoutInflater.from(this@ActivitiesSquareActivity)
                .inflate(R.layout.item_tab_legal_right_title, mBinding.tabLayout, false) as TextView
            view.text = titles[mBinding.tabLayout.selectedTabPosition]
            tab?.customView = view
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Clearing the custom view lets the deselected tab fall back to its default title
            // view.
            tab?.customView = null
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
