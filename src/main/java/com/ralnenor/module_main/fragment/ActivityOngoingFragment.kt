/*
 * Builds a tabbed pager of ongoing activities, with one list page for each category. It fetches
 * the categories through ActivitySquareOngoingVM, then creates one ActivityOngoingItemFragment per
 * category, keyed by the category's key and titled by its value. After the pager is linked to the
 * tab strip, the default tabs are swapped for tabs with an inflated text view.
 */
package com.ralnenor.module_main.fragment

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ralnenor.lib_base.config.DataBindingConfig
import com.ralnenor.lib_base.fragment.BaseFragment
import com.ralnenor.module_main.R
import com.ralnenor.module_main.adapter.NormalFragmentAdapter
import com.ralnenor.module_main.databinding.FragmentActivityOngoingBinding
import com.ralnenor.module_main.model.ActivityClassifyItemModel
import com.ralnenor.module_main.vm.ActivitySquareOngoingVM
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList

class ActivityOngoingFragment : BaseFragment<ActivitySquareOngoingVM, FragmentActivityOngoingBinding>() {

    override fun initView(view: View) {
        super.initView(view)
        setLoadSir(mBinding.viewPager)
        // If the category result is null, no pages or tabs are built.
        mViewModel.getClassify {
            it?.let { classify -> initFragment(classify.items) }
        }
    }

    private fun initFragment(items: List<ActivityClassifyItemModel>) {
        // The fragments and titles are filled in the same loop, so page n always matches title n.
        val fragments: ArrayList<Fragment> = arrayListOf()
        val titles: ArrayList<String> = arrayListOf()
        for (item in items) {
            val fragment = ActivityOngoingItemFragment()
            fragment.setData(item.key)
            fragments.add(fragment)
            titles.add(item.value)
        }
        val adapter = NormalFragmentAdapter(childFragmentManager, fragments, titles)
        mBinding.viewPager.adapter = adapter
        // Linking rebuilds plain tabs from the adapter titles, so they are replaced with custom tabs
        // below; the pager must already have its adapter at this point.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, false)
        // Custom tabs are added in the order of items, which lines them up with the pager pages.
        mBinding.tabLayout.removeAllTabs()
        for (item in items) {
            mBinding.tabLayout.addTab(addCustomTab(item))
        }
    }

    private fun addCustomTab(item: ActivityClassifyItemModel): TabLayout.Tab {
        val tab = mBinding.tabLayout.newTab()
        // The view is inflated against the tab strip without being attached to it. The cast
        // requires the layout's root to be a TextView, or it throws ClassCastException.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_activity_tab_layout, mBinding.tabLayout, false) as TextView
        view.text = item.value
        // The title is set on the tab itself as well as on its custom view.
        tab.text = item.value
        tab.customView = view
        return tab
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_activity_ongoing)
    }
}
