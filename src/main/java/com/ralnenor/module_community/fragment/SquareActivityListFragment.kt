/*
 * Shows three pages of ActivityListFragment, one for each list type (FOLLOW, START, JOIN), in a
 * ViewPager linked to a TabLayout. titles and fragments are filled in the same order in init, so
 * index i of each refers to the same tab, and SearchFragmentAdapter gets both lists. A tab
 * listener switches the selected tab's labels to bold and the others back to normal. setTitle and
 * onOptionsItemSelected set up the toolbar's up arrow and finish the host activity when it is
 * pressed.
 */
package com.ralnenor.module_community.fragment

import android.graphics.Typeface
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.lib_base.viewmodel.EmptyViewModel
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.SearchFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentSquareActivityBinding
import com.google.android.material.tabs.TabLayout
import com.ralnenor.module_community.Constant

class SquareActivityListFragment :BaseFragment<EmptyViewModel,FragmentSquareActivityBinding>(){
    /**
     * Must stay the same length and order as fragments, because the adapter pairs them by index.
     */
    private val titles = ArrayList<String>()
    private val fragments = ArrayList<Fragment>()

    /**
     * Runs when the fragment is constructed, so the pages exist before initView attaches the
     * adapter.
     */
    init {
        //标签
        titles.add("收藏活动");
         fragments.add(ActivityListFragment(Constant.ActivityListType.FOLLOW))
        titles.add("发起活动");
        fragments.add(ActivityListFragment(Constant.ActivityListType.START))
        titles.add("参与活动");
        fragments.add(ActivityListFragment(Constant.ActivityListType.JOIN))
    }
    override fun initView(view: View) {
        super.initView(view)
        setTitle("我的活动",true)
        // Lets onOptionsItemSelected receive the up-arrow press.
        setHasOptionsMenu(true)
        mBinding.viewPager.adapter = SearchFragmentAdapter(childFragmentManager,fragments,titles)
        // With only three pages, a limit of 3 keeps every page alive when switching tabs.
        mBinding.viewPager.offscreenPageLimit = 3
        // The false flag means the tabs are not rebuilt automatically when the adapter's data
        // changes.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(p0: TabLayout.Tab?) {}

            /**
             * 选择标签后 设置标签字体加粗
             */
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    tabTypeface(it.asView(), true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.let {
                    tabTypeface(it.asView(), false)
                }
            }

        })
        // The listener is added after setupWithViewPager has already selected the first tab, so
        // that tab is made bold here directly.
        mBinding.tabLayout.getTabAt(0)?.view?.let {
            tabTypeface(it.asView(), true)
        }
    }
    /**
     * Casts the tab view to ViewGroup, which throws if it is not one, and returns only its direct
     * children.
     */
    private fun View.asView(): List<View> =
        (0 until (this as ViewGroup).childCount).map { this.getChildAt(it) }

    /**
     * Only direct TextView children are restyled. Icons and any nested text are left as they are.
     */
    private fun tabTypeface(asView: List<View>, bold: Boolean) {
        for (view in  asView) {
            if (view is TextView) {
                if (bold) {
                    view.typeface = Typeface.DEFAULT_BOLD
                } else {
                    view.typeface = Typeface.DEFAULT
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_square_activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                activity?.finish()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
    /**
     * Works like the toolbar setup in ServiceFragment but casts the host to AppCompatActivity. It
     * does not call setHasOptionsMenu itself, so initView does that.
     */
    fun setTitle(titleStr: String, displayBack: Boolean = false, @DrawableRes resIcon: Int = com.ralnenor.lib_base.R.drawable.base_nav_back){

        mBinding.toolbar?.apply {
            activity?.title=""
            (activity as AppCompatActivity).setSupportActionBar(this)
            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(displayBack)
            if (resIcon != 0) {
                (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(resIcon)
            }

            visibility = View.VISIBLE
            val view=getChildAt(0)
            if (view is TextView) {
                view.text = titleStr
            }
        } ?: run {
            activity?.setTitle(titleStr)
        }
    }
}
