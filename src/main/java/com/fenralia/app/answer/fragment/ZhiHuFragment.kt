/*
 * Hosts a tab strip over a view pager whose only page is a ZhiHuItemFragment, plus a horizontal
 * option list inside an overlay. Reselecting the current tab shows the overlay. Picking an
 * unselected option makes it the only selected one, passes its text to the page through updateType
 * and renames the first tab. The pager adapter keeps mFragments in step with the fragments the
 * FragmentManager actually attaches, so later updates reach the live page.
 */
package com.fenralia.app.answer.fragment

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.flyco.tablayout.listener.OnTabSelectListener
import com.google.android.answer.R
import com.fenralia.app.answer.adapter.OptionAdapter
import com.fenralia.app.answer.entity.QuestionOption
import kotlinx.android.synthetic.main.fragment_zhihu.*

class ZhiHuFragment:AnswerBaseFragment(),View.OnClickListener{
    // Pages by position. getItem, getCount and updateData read this list, and instantiateItem
    // overwrites its entries.
    private val mFragments: MutableList<Fragment> = ArrayList()
    // Tab titles share their indices with mFragments. Entry 0 is rewritten whenever an option is
    // chosen.
    private val mTitles: MutableList<String> = ArrayList()

    val mainColor: Int? = Color.parseColor("#1196DB")
    override fun getLayoutResID(): Int = R.layout.fragment_zhihu
    private val optionAdapter = OptionAdapter(R.layout.option_item)

    override fun initView() {

        // The title and the page are added at matching indices before the adapter is attached,
        // because getCount and setViewPager read these lists.
        mTitles.add("动态")
        mFragments.add(ZhiHuItemFragment())
        var fragment = AnswerFragmentForList()
        fragment.showCancel()
        fragment.arguments = Bundle().apply { putBoolean("showCancel", false) }
        val mAdapter = MyPagerAdapter(childFragmentManager)



        contentViewPager.adapter = mAdapter

        //设置可以显示多少页,这里是设置全部
        contentViewPager.offscreenPageLimit = mTitles.size
        mainColor?.run {
            slidingTabLayout.setTextSelectColor(this)
            slidingTabLayout.setIndicatorColor(this)
            slidingTabLayout.setIndicatorWidth(25f)
            slidingTabLayout.setIndicatorCornerRadius(0.6f)
            slidingTabLayout.setIndicatorHeight(2f)
            slidingTabLayout.setTextsize(16f)
        }

        // Binding after the adapter is set lets the tab strip build one tab per title returned by
        // getPageTitle.
        slidingTabLayout.setViewPager(contentViewPager)

        slidingTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                Log.e("onTabSelect", "位置$position")

            }

            // Tapping the tab that is already selected opens the option overlay. It stays visible
            // until an option is picked or the overlay itself is clicked.
            override fun onTabReselect(position: Int) {
                Log.e("onTabReselect", "位置$position")
                layout_option.visibility = View.VISIBLE

            }
        })
        layout_option.setOnClickListener(this)

        initRecycler()

    }

    private fun initRecycler() {

        val data: MutableList<QuestionOption> = arrayListOf()
        // Exactly one option starts selected, matching the initial "动态" title that stands for
        // "全部".
        data.add(QuestionOption("全部", true))
        data.add(QuestionOption("赞同", false))
        data.add(QuestionOption("关注", false))
        data.add(QuestionOption("提问", false))
        data.add(QuestionOption("回答", false))

        optionAdapter.addData(data)
        recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        optionAdapter.bindToRecyclerView(recyclerView)
        optionAdapter.setOnItemChildClickListener { adapter, view, position ->

            val itemData = adapter.getItem(position) as QuestionOption
            // Choosing the option that is already selected skips the reload and the rename, but
            // the overlay below still closes.
            if (itemData.isSelected == false) {

                optionAdapter.data.apply {
                    // Every flag is cleared first so that, after the next step, exactly one option
                    // is selected.
                    forEachIndexed { index, any ->
                        (any as QuestionOption).isSelected = false
                    }
                }

                (optionAdapter.data[position] as QuestionOption).apply {
                    isSelected = true
                }
                // For example, choosing "赞同" calls updateType("赞同") on page 0 and sets tab 0's
                // title to "赞同". Choosing "全部" restores "动态".
                updateData(itemData.option)

                if (itemData.option == "全部"){
                    mTitles[0] = "动态"
                }else{
                    mTitles[0] = itemData.option
                }

                // The tab strip must re-read getPageTitle after mTitles changes, or the old title
                // stays shown.
                slidingTabLayout.notifyDataSetChanged()

            }

            layout_option.visibility = View.GONE

            // Redraws the list so the selection flags set above become visible.
            optionAdapter.notifyDataSetChanged()

        }

    }

    // This assumes page 0 is a ZhiHuItemFragment. The cast throws if any other fragment type sits
    // at index 0.
    private fun updateData(option: String) {

        (mFragments[0] as ZhiHuItemFragment).updateType(option)

    }

    override fun onClick(v: View) {

        // A click on the overlay itself hides it without changing the selection.
        if (v == layout_option) {

            layout_option.visibility = View.GONE

        }

    }

    private inner class MyPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // The superclass method returns the fragment already attached for this position when
            // one exists, for example after recreation. Storing that fragment keeps updateData
            // pointing at the live instance.
            val fragment = super.instantiateItem(container, position) as Fragment
            mFragments[position] = fragment
            return fragment
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // The tab strip uses this for each tab's text, so mTitles must stay the same size as
            // mFragments.
            return mTitles[position]
        }
    }

}
