/*
 * Shows a tabbed ViewPager with one ProgramListFragment per day of a program schedule. A
 * ProgramListChanged event, delivered on the main thread by EventBus or passed to setPopData,
 * clears and refills data, mTitles and mFragments together. The tab whose date equals today's
 * formatted date is titled "今日" and selected, and every other tab gets a weekday name from
 * getWeek. The adapter is created on the first rebuild and only notified on later ones. Each later
 * rebuild bumps testCount, and together with getItemId and POSITION_NONE this makes the pager
 * build fresh pages instead of reusing old ones. The fragment registers with EventBus in onCreate
 * and unregisters in onDestroy.
 */
package com.fenralia.app.style.ssp.fragment

import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

import com.fenralia.app.model.fragment.BaseFragment
import com.fenralia.app.model.news.LiveProgramListReciver
import com.fenralia.app.nav2.utils.DateUtils
import com.fenralia.app.newsmodule.R
import com.fenralia.app.style.ssp.bean.ProgramListChanged
import com.fenralia.app.utils.DefaultBgUtil

import kotlinx.android.synthetic.main.fragment_pop_program.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PopFragment : BaseFragment() {

    /**
     * Created on the first rebuild and reused after that.
     */
    var pagerAdapter: MyPagerAdapter? = null
    /**
     * Raised on every rebuild and packed into the high 32 bits of each item id, so ids from
     * different rebuilds never match.
     */
    var testCount = 0

    override fun getLayoutResID(): Int {
        return R.layout.fragment_pop_program
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventClearPosition(event: ProgramListChanged) {
        testCount++
        data.clear()
        mTitles.clear()
        mFragments.clear()
        data.addAll(event.data)
        // Stays 0 when no date matches today, so the first tab is selected; if the third entry is
        // today, index becomes 2.
        var index = 0
        for (i in 0 until data.size) {
            if (data.get(i).date == DateUtils.getDateFormatProgram()) {
                index = i
                mTitles.add("今日")
            } else {
                mTitles.add(getWeek(data.get(i).week))
            }
            // Each page is built from its own day's programList, and all pages share the event's
            // articleItem.
            mFragments.add(
                ProgramListFragment.getInstance(
                    data.get(i).programList,
                    event.articleItem,
                    0
                )
            )
        }
        // The first call binds the adapter and the tab layout to the pager; later calls only
        // notify both so they re-read the new lists.
        if (pagerAdapter == null) {
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            viewpager.adapter = pagerAdapter
            slidingTabLayout.setViewPager(viewpager)
        } else {
            pagerAdapter?.notifyDataSetChanged()
            slidingTabLayout.notifyDataSetChanged()
        }
        // Equal to the page count, so every day's page stays alive once created.
        viewpager.offscreenPageLimit = mFragments.size
        viewpager.setCurrentItem(index, true)
        slidingTabLayout.currentTab = index
    }

    /**
     * Lets callers push a schedule directly without going through EventBus.
     */
    fun setPopData(event: ProgramListChanged) {
        testCount++
        data.clear()
        mTitles.clear()
        mFragments.clear()
        data.addAll(event.data)
        var index = 0
        for (i in 0 until data.size) {
            if (data.get(i).date == DateUtils.getDateFormatProgram()) {
                index = i
                mTitles.add("今日")
            } else {
                mTitles.add(getWeek(data.get(i).week))
            }
            mFragments.add(
                ProgramListFragment.getInstance(
                    data.get(i).programList,
                    event.articleItem,
                    0
                )
            )
        }
        if (pagerAdapter == null) {
            pagerAdapter = MyPagerAdapter(childFragmentManager)
            viewpager.adapter = pagerAdapter
            slidingTabLayout.setViewPager(viewpager)
        } else {
            pagerAdapter?.notifyDataSetChanged()
            slidingTabLayout.notifyDataSetChanged()
        }
        viewpager.offscreenPageLimit = mFragments.size
        viewpager.setCurrentItem(index, true)
        slidingTabLayout.currentTab = index
    }

    override fun initView() {
        // Styling is applied only when an activity is attached and a tint color comes back. The
        // indicator uses the tint, while the selected and unselected text colors are fixed.
        val tintColor = activity?.let { DefaultBgUtil.getTintColor(it) }
        tintColor?.let {
            slidingTabLayout.setTextSelectColor(Color.parseColor("#FFE10415"))
            slidingTabLayout.setIndicatorColor(tintColor)
            slidingTabLayout.setTextUnselectColor(Color.parseColor("#FF999999"))
            slidingTabLayout.indicatorWidth = 15f
            slidingTabLayout.indicatorCornerRadius = 0.6f
            slidingTabLayout.indicatorHeight = 0f
            slidingTabLayout.setTextsize(16f)
        }
        // With no arguments bundle the expression is null, and the text reads "null"; otherwise it
        // shows "test" or 0.
        text_test.text = arguments?.getInt("test", 0).toString()
    }

    /**
     * Index-aligned with data: position i in the pager uses mFragments[i] and mTitles[i].
     */
    val mFragments = ArrayList<Fragment>()
    val mTitles = ArrayList<String>()
    private val data = ArrayList<LiveProgramListReciver.ProgramWeekItem>()

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Throws at once if given a null FragmentManager.
     */
    inner class MyPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        /**
         * Example: with testCount 3 and position 2 this returns (3 shl 32) or 2 = 12884901890.
         * FragmentPagerAdapter tags fragments by this id, so a new testCount stops it from
         * reattaching fragments left over from the previous rebuild.
         */
        override fun getItemId(position: Int): Long {
            return (testCount.toLong() shl 32) or position.toLong()
        }

        /**
         * Makes ViewPager discard every existing page on notifyDataSetChanged, so all pages are
         * fetched again from getItem.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mTitles[position]
        }

    }

    /**
     * Maps "0" to "5" to Sunday through Friday; "6" and any other string, including unexpected
     * values, fall to Saturday.
     */
    fun getWeek(week: String): String {
        return when (week) {
            "0" -> "星期日"
            "1" -> "星期一"
            "2" -> "星期二"
            "3" -> "星期三"
            "4" -> "星期四"
            "5" -> "星期五"
            else -> "星期六"
        }
    }
}
