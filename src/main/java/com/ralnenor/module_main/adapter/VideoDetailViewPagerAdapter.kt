/*
 * Pages through HomeNewsBean items in a ViewPager2, with one VideoDetailItemFragment per position
 * and the same isMine flag on every page.
 */
package com.ralnenor.module_main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ralnenor.module_main.fragment.VideoDetailItemFragment
import com.ralnenor.module_main.model.HomeNewsBean

class VideoDetailViewPagerAdapter(
    fragment: FragmentActivity,
    val list: List<HomeNewsBean>,
    val isMine: Boolean
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = list.size
    /**
     * A fresh fragment is built on each call, because the adapter may recreate pages it has
     * destroyed.
     */
    override fun createFragment(position: Int): Fragment =
        VideoDetailItemFragment.newInstance(list[position], isMine)
}
