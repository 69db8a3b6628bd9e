/*
 * Serves a fixed list of fragments to a ViewPager, with optional tab titles. Only the current
 * page's fragment is resumed.
 */
package com.ralnenor.module_main.adapter

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class SearchFragmentAdapter(fm: FragmentManager, private val fragments: List<Fragment>, private val titles: List<String>? = null) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // A page matches a view when that view is the fragment's root view.
        return (`object` as Fragment).view == view
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // When titles is given, it needs an entry for every fragment position.
        return titles?.get(position) ?: super.getPageTitle(position)
    }
}
